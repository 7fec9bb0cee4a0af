/*
 * Loads the operation history in the background and turns it into list rows for the history
 * screen, publishing them through LiveData. onLoadData switches to the main dispatcher to raise
 * the loading flag, reads localized strings, and fetches the operations from the interactor. It
 * then builds rows on the main dispatcher: newest first, grouped by value date, each kept day
 * headed by a date row. The result, or an empty placeholder on failure, goes to screenData, and
 * the isLoading and isRefreshing flags are cleared on both paths.
 */
package ru.zenrolio.historyOperations.impl.presentation.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.zenrolio.date.core.extensions.formatDate
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.extensions.core.openPinCodeOnUnauthorized
import ru.zenrolio.formatter.PriceFormatter
import ru.zenrolio.historyOperations.impl.data.repository.model.Direction
import ru.zenrolio.historyOperations.impl.data.repository.model.HistoryOperationDataHolder
import ru.zenrolio.historyOperations.impl.data.repository.model.OperationStatus
import ru.zenrolio.historyOperations.impl.domain.HistoryOperationsInteractor
import ru.zenrolio.historyOperations.impl.presentation.details.model.OperationDetailsArgs
import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.mvvm.core.sendEvent
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.ui.delegates.DescriptionRow
import ru.zenrolio.ui.delegates.HistoryOperationsRow
import ru.zenrolio.ui.views.items.HistoryOperationsView

/**
 * ViewModel экрана списка операций.
 *
 * Что делает:
 *  - загружает список операций и строит данные для экрана `HistoryOperationsScreenData`;
 *  - управляет состояниями загрузки (`isLoading`, `isRefreshing`) и сообщением об ошибке.
 *
 * @property dispatchers Диспатчеры для I/O и UI корутин.
 * @property priceFormatter Форматтер сумм операций.
 * @property interactor Интерактор, предоставляющий данные об операциях.
 * @property localizationProvider Доступ к локализации.
 * @property navigationDelegate Навигатор между экранами.
 * @property resourceProvider Доступ к ресурсам (тексты, отступы).
 */
class HistoryOperationsViewModel(
    private val dispatchers: DispatchersContainer,
    private val priceFormatter: PriceFormatter,
    private val interactor: HistoryOperationsInteractor,
    private val localizationProvider: LocalizationProvider,
    val navigationDelegate: NavigationDelegate,
    private val resourceProvider: ResourcesProvider,
) : ViewModel() {

    /**
     * Данные экрана
     */
    val screenData = LiveDataCreator(MutableLiveData<HistoryOperationsScreenData>())

    /**
     * Устанавливает состояние загрузки
     */
    val isLoading = LiveDataCreator(MutableLiveData<Boolean>())

    /**
     * Устанавливает состояние обновления
     */
    val isRefreshing = LiveDataCreator(MutableLiveData<Boolean>())

    /**
     * Устанавливает сообщение об ошибке
     */
    val errorMessage = LiveDataCreator(MutableLiveData<String>())

    /**
     * Загружает список операций.
     *
     * Что делает:
     *  - показывает состояние загрузки `isLoading`, если обновление не принудительное;
     *  - запрашивает список операций;
     *  - сортирует операции по дате, группирует по дням и добавляет заголовок даты;
     *  - подбирает знак суммы и цвет по направлению и статусу операции (отменённая — красная);
     *  - публикует результат в `screenData` или показывает ошибку в `errorMessage`.
     *
     * @param isForceUpdate true — принудительное обновление без показа `isLoading`
     */
    fun onLoadData(isForceUpdate: Boolean) {

        // Work starts on the I/O dispatcher, so every LiveData update below is wrapped in
        // withContext(mainDispatcher) before it touches the observable fields.
        viewModelScope.launch(dispatchers.ioDispatcher) {
            withContext(dispatchers.mainDispatcher) {
                if (!isForceUpdate) {
                    // A forced update, such as a pull to refresh, skips the full loading
                    // indicator; both flags are later set back to false whatever path the load
                    // takes.
                    isLoading.sendEvent(true)
                }
            }

            // These strings are read before runCatching so that the success branch and the failure
            // branch can both use the same title, back button text and empty-list text.
            val title = localizationProvider.getString(
                R.string.history_operations_screen_title
            )
            val nameScreen = localizationProvider.getString(
                R.string.backButton
            )
            val emptyHistoryOperationsRow = localizationProvider.getString(
                R.string.emptyHistoryOperationsRow
            )

            // Any exception thrown by the interactor or while building rows ends up in onFailure
            // below instead of escaping the coroutine.
            runCatching {
                val unorderedOperations = interactor.loadOffersPage()
                withContext(dispatchers.mainDispatcher) {
                    // Sorting puts the newest value date first, and null dates sort last because
                    // Kotlin ranks null below any value. isLast compares the sorted index with the
                    // last index of the equally sized source list, so only the final operation of
                    // the whole sorted list gets isLast = true, not the last one of each day.
                    val operations = unorderedOperations.sortedByDescending { it.valueDate }.mapIndexed { index, operation ->
                        HistoryOperationDataHolder(
                            isLast = (index == unorderedOperations.lastIndex),
                            model = operation
                        )
                    }

                    // Collects the header and operation rows of every kept day in display order.
                    // groupBy keeps the order in which keys first appear, so days stay newest
                    // first.
                    val resultDelegateList = mutableListOf<Row>()
                    //Операции одного дня
                    operations.groupBy { operation -> operation.model.valueDate }.forEach { operationsOfDate ->
                        val delegates = mutableListOf<Row>()
                        // Дни без операций с положительной суммой не показываются
                        if (operationsOfDate.value.any { operation ->
                                operation.model.amount > 0.0
                            }) {
                            // The group key is the shared value date. It may be null, and then the
                            // day gets no header, but its operations are still listed.
                            val date = operationsOfDate.key
                            /**
                             * Заголовок для операций в определеннную дату
                             */
                            val headerOperationsRow = if (date != null && LocalDate.now().let { today ->
                                    date.dayOfMonth == today.dayOfMonth && date.month == today.month && date.year == today.year
                                }) {
                                // A date equal to the current day in day, month and year gets the
                                // localized today label instead of a formatted date.
                                DescriptionRow.Data(
                                    text = resourceProvider.getString(R.string.today),
                                    styleResId = R.style.OperationsDayHeaderTextStyle,
                                    topMargin = R.dimen.margin_size,
                                    bottomMargin = R.dimen.margin_size_half
                                ).toRow(HEADER_ID)
                            } else if (date != null) {
                                // Other dates are formatted with the Russian locale. Dates in the
                                // current year show only day and month, and dates in any other
                                // year also show the year.
                                DescriptionRow.Data(
                                    text = formatDate(
                                        date = date,
                                        pattern = if (date.year == LocalDate.now().year) DAY_MONTH else DATE_SHORT,
                                        locale = Locale.forLanguageTag(RU_LANG_TAG)
                                    ),
                                    styleResId = R.style.OperationsDayHeaderTextStyle,
                                    topMargin = R.dimen.margin_size,
                                    bottomMargin = R.dimen.margin_size_half
                                ).toRow(HEADER_ID)
                            } else {
                                // The null result is skipped by the let below, so a day with an
                                // unknown date adds only operation rows.
                                null
                            }

                            // The header is added before the day's operations so that it appears
                            // above them in the list.
                            headerOperationsRow?.let { delegates.add(it) }
                            // Each operation of the day produces exactly one row, chosen by its
                            // direction, and is appended to delegates in sorted order.
                            operationsOfDate.value.map { operation ->
                                val rowWithParam: HistoryOperationsRow = when (operation.model.direction) {
                                    // Direction C builds an incoming row. The organization name
                                    // falls back to a default label, and the color and sign both
                                    // depend on whether the operation was canceled.
                                    Direction.C -> {
                                        // Declared without a value. Each branch of the amount
                                        // expression below assigns it exactly once, which Kotlin's
                                        // definite-assignment check requires before it is used in
                                        // the row data.
                                        val typeOfPayment: HistoryOperationsView.TypeOfPayment
                                        // Only operations whose type equals OFFLINE show the bank
                                        // account label and the incoming transfer text. For any
                                        // other type, both fields are empty strings.
                                        val onlineOpp = if (operation.model.type == OFFLINE) {
                                            localizationProvider.getString(R.string.bankAccountLabel)
                                        } else {
                                            ""
                                        }
                                        val description = if (operation.model.type == OFFLINE) {
                                            localizationProvider.getString(R.string.incomingTransferText)
                                        } else {
                                            ""
                                        }

                                        val initialAmount = priceFormatter.format(operation.model.amount)
                                        // A canceled incoming operation is shown in red with a
                                        // minus sign. Any other status is shown in green with a
                                        // plus sign, so a formatted amount X becomes -X or +X.
                                        val amount = if (operation.model.operationStatus == OperationStatus.CANCELED){
                                            typeOfPayment = HistoryOperationsView.TypeOfPayment.RED_OPERATION
                                            "-$initialAmount"
                                        } else {
                                            typeOfPayment = HistoryOperationsView.TypeOfPayment.GREEN_OPERATION
                                            "+$initialAmount"
                                        }

                                        // The row id is the operation's recordId. The view type
                                        // comes from the holder's hashCode, and the divider is
                                        // hidden only on the globally last operation.
                                        HistoryOperationsRow(
                                            rowId = operation.model.recordId,
                                            viewType = operation.hashCode(),
                                            data = HistoryOperationsRow.Data(
                                                nameOfShop = operation.model.nameOrganization ?: localizationProvider.getString(R.string.defaultByOrganization),
                                                bankAccount = onlineOpp,
                                                valueOfPayment = amount,
                                                descriptionOperation = description,
                                                typePayment = typeOfPayment,
                                                topMarginPx = resourceProvider.getDimensionPixelSize(R.dimen.margin_size_small),
                                                horizontalMarginPx = resourceProvider.getDimensionPixelSize(R.dimen.margin_horizontal),
                                                isDividerEnable = !operation.isLast,
                                                onClickCallback = RowCallback {
                                                    // Tapping a row opens the details screen and passes
                                                    // the recordId and the raw type, so the details
                                                    // screen receives the same type value that was
                                                    // checked against OFFLINE here.
                                                    navigationDelegate.navigateTo(
                                                        screen = AppScreen.OperationDetails(
                                                            args = OperationDetailsArgs(
                                                                operationId = operation.model.recordId,
                                                                type = operation.model.type
                                                            )
                                                        )
                                                    )
                                                }
                                            )
                                        )
                                    }

                                    // Direction D builds an outgoing row. Its name comes from
                                    // nameTsp, not nameOrganization, with the same default label
                                    // as the fallback.
                                    Direction.D -> {
                                        val onlineOpp = if (operation.model.type == OFFLINE) {
                                            localizationProvider.getString(R.string.bankAccountLabel)
                                        } else {
                                            ""
                                        }
                                        // Offline outgoing operations use the outgoing transfer
                                        // text. All other types use the mini-app payment text, so
                                        // unlike incoming rows this description is never empty.
                                        val description = if (operation.model.type == OFFLINE) {
                                            localizationProvider.getString(R.string.outgoingTransferText)
                                        } else {
                                            localizationProvider.getString(R.string.miniAppPaymentText)
                                        }
                                        // Outgoing amounts always carry a minus sign. Only the
                                        // color reflects a cancellation: red when canceled, black
                                        // otherwise.
                                        val amount = "-${priceFormatter.format(operation.model.amount)}"
                                        val typeOfPayment = if (operation.model.operationStatus == OperationStatus.CANCELED){
                                            HistoryOperationsView.TypeOfPayment.RED_OPERATION
                                        } else {
                                            HistoryOperationsView.TypeOfPayment.BLACK_OPERATION
                                        }

                                        // Built the same way as the incoming row, so both
                                        // directions share the margins, divider rule and click
                                        // navigation.
                                        HistoryOperationsRow(
                                            rowId = operation.model.recordId,
                                            viewType = operation.hashCode(),
                                            data = HistoryOperationsRow.Data(
                                                nameOfShop = operation.model.nameTsp ?: localizationProvider.getString(R.string.defaultByOrganization),
                                                bankAccount = onlineOpp,
                                                valueOfPayment = amount,
                                                descriptionOperation = description,
                                                typePayment = typeOfPayment,
                                                topMarginPx = resourceProvider.getDimensionPixelSize(R.dimen.margin_size_small),
                                                horizontalMarginPx = resourceProvider.getDimensionPixelSize(R.dimen.margin_horizontal),
                                                isDividerEnable = !operation.isLast,
                                                onClickCallback = RowCallback {
                                                    navigationDelegate.navigateTo(
                                                        screen = AppScreen.OperationDetails(
                                                            args = OperationDetailsArgs(
                                                                operationId = operation.model.recordId,
                                                                type = operation.model.type
                                                            )
                                                        )
                                                    )
                                                }
                                            )
                                        )
                                    }
                                }
                                // Appends the row for this operation right after the day header
                                // and any earlier operations of the same day.
                                delegates.add(rowWithParam)
                            }
                        }
                        // For a day skipped by the positive-amount check, delegates stays empty
                        // and nothing is added.
                        resultDelegateList.addAll(delegates)
                    }

                    // The flags are cleared before screenData is set, so observers stop the
                    // indicators in the same main-thread pass that delivers the new rows.
                    isRefreshing.sendEvent(false)
                    isLoading.sendEvent(false)
                    // The empty placeholder appears only when no rows were built. This covers an
                    // empty response and also a response in which no day has a positive amount.
                    // The empty text is set only in that case and is an empty string otherwise.
                    screenData.setValue(
                        HistoryOperationsScreenData(
                            rows = resultDelegateList,
                            title = title,
                            backButtonText = nameScreen,
                            showEmptyPlaceholder = resultDelegateList.isEmpty(),
                            emptyHistoryText = if (resultDelegateList.isEmpty()) emptyHistoryOperationsRow else ""
                        )
                    )
                }


            }.onFailure { e ->
                withContext(dispatchers.mainDispatcher) {
                    // The flags are reset and the screen data is published on every failure; the
                    // error dialog is shown only when the exception has a message.
                    e.message.let { message ->
                        isRefreshing.sendEvent(false)
                        // Clears the full loading indicator even if this load was a forced update
                        // and never raised it.
                        isLoading.sendEvent(false)
                        // A null message produces no event, so a failure without text shows no
                        // error, only the placeholder below.
                        message?.let { errorMessage.sendEvent(it) }
                        // Replaces any previously shown list with an empty one, so a failed
                        // refresh does not leave old rows on screen.
                        screenData.setValue(
                            HistoryOperationsScreenData(
                                rows = emptyList(),
                                title = title,
                                backButtonText = nameScreen,
                                showEmptyPlaceholder = true,
                                emptyHistoryText = emptyHistoryOperationsRow
                            )
                        )
                    }
                }
            }.openPinCodeOnUnauthorized(navigationDelegate)
        }
    }

    /**
     * Constants shared by the row-building code in onLoadData.
     */
    companion object {
        /**
         * Every date header row gets this same id, whatever its date.
         */
        private const val HEADER_ID = "HEADER_ID"
        /**
         * Matched exactly against the operation type, with case-sensitive equality, to choose the
         * bank account label and the transfer texts.
         */
        private const val OFFLINE = "offline"
        /**
         * Locale tag used so that month names in headers are formatted in Russian whatever the
         * device locale is.
         */
        private const val RU_LANG_TAG = "ru-RU"
        /**
         * Header pattern for dates outside the current year: two-digit day, full month name and
         * four-digit year.
         */
        private const val DATE_SHORT = "dd MMMM yyyy"
        /**
         * Header pattern for dates in the current year that are not today: two-digit day and full
         * month name only.
         */
        private const val DAY_MONTH = "dd MMMM"
    }
}
