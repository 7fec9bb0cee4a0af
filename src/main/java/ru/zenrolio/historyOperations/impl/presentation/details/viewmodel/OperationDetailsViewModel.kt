/*
 * Loads the details of one operation through the interactor on the IO dispatcher and turns them
 * into a list of rows for a details screen. The caller sets args and then calls loadData. Progress
 * goes out through loadingData, the finished rows and back-button title through screenData, and a
 * message through errorData when loading fails. The detail fetch and the optional SBP icon fetch
 * share one runCatching, and all UI state is published only after switching to the main
 * dispatcher. Row ids come from the companion constants, and divider ids are numbered by a counter
 * that lives on the instance, so it carries over between loads.
 */
package ru.zenrolio.historyOperations.impl.presentation.details.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.extensions.core.openPinCodeOnUnauthorized
import ru.zenrolio.formatter.PriceFormatter
import ru.zenrolio.historyOperations.impl.R
import ru.zenrolio.historyOperations.impl.data.repository.model.Direction
import ru.zenrolio.historyOperations.impl.data.repository.model.OperationStatus
import ru.zenrolio.historyOperations.impl.domain.HistoryOperationsInteractor
import ru.zenrolio.historyOperations.impl.presentation.details.model.OperationDetailsArgs
import ru.zenrolio.historyOperations.impl.presentation.details.model.OperationDetailsScreenData
import ru.zenrolio.list.core.row.Row
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.mvvm.core.sendEvent
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.network.core.ErrorDetailsOfOperation
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.ui.delegates.DescriptionRow
import ru.zenrolio.ui.delegates.DividerRow
import ru.zenrolio.ui.delegates.OperationDetailRow
import ru.zenrolio.ui.delegates.OperationStatusRow
import ru.zenrolio.ui.views.OperationStatusView

/**
 * Holds the state of one operation-details screen. navigationDelegate is public, and it is also
 * passed to openPinCodeOnUnauthorized when a load finishes.
 */
internal class OperationDetailsViewModel(
    private val dispatchers: DispatchersContainer,
    private val priceFormatter: PriceFormatter,
    private val historyOperationsInterator: HistoryOperationsInteractor,
    private val localizationProvider: LocalizationProvider,
    val navigationDelegate: NavigationDelegate,
    private val resourcesProvider: ResourcesProvider
) : ViewModel() {

    /**
     * Supplies the type and operationId that loadData requests, so it must be set first; while it
     * is null, both are sent as empty strings. A type of "offline" also changes the caption shown
     * under a credit.
     */
    var args : OperationDetailsArgs? = null

    /**
     * Receives the finished rows and the back-button title only after a successful load.
     */
    val screenData: LiveDataCreator<OperationDetailsScreenData> = LiveDataCreator(MutableLiveData())

    /**
     * Receives a user-facing message only on failure, and only when the failure carries a message.
     */
    val errorData: LiveDataCreator<String> = LiveDataCreator(MutableLiveData())

    /**
     * Set to true when a load starts and to false on both the success and the failure branch.
     */
    val loadingData: LiveDataCreator<Boolean> = LiveDataCreator(MutableLiveData())

    /**
     * Suffix for divider row ids. It is never reset, so a second loadData on the same instance
     * keeps counting: if the first load added ROW_DIVIDER_0 to ROW_DIVIDER_2, the next load starts
     * at ROW_DIVIDER_3.
     */
    private var dividerCounter = 0

    /**
     * Builds a divider with default data and passes the hash code of that data as the second
     * constructor argument, beside the given id.
     */
    private fun createDividerRow(id: String): DividerRow {
        val data = DividerRow.Data()
        return DividerRow(id, data.hashCode(), data)
    }

    /**
     * Fire-and-forget load. Each call launches a new coroutine in viewModelScope and builds its
     * row list from scratch; nothing cancels a load that is already running.
     */
    fun loadData() {
        // Loading is switched on before the coroutine starts, so the indicator shows even while
        // the request is still queued on the IO dispatcher.
        loadingData.sendEvent(true)
        viewModelScope.launch(dispatchers.ioDispatcher) {
            // Both network calls sit inside one runCatching, so a failing getImage fails the whole
            // load and leads to the error branch, not just to a missing icon.
            runCatching {
                val operationDetails = historyOperationsInterator.getOperationDetails(args?.type.orEmpty(),args?.operationId.orEmpty())
                var bitmapSbp: Bitmap? = null
                // The icon is fetched only when the operation has both an SBP id and an icon URL;
                // otherwise bitmapSbp stays null and the status row is built without a bitmap.
                if (operationDetails.sbpoperId != null) {
                    operationDetails.iconUrlSbp?.let {
                        bitmapSbp = historyOperationsInterator.getImage(url = it)
                    }
                }
                // Pairs the details with the bitmap so that both reach onSuccess as a single
                // value.
                operationDetails to bitmapSbp
            }.openPinCodeOnUnauthorized(navigationDelegate)
                .onSuccess {
                    val (operationDetails, bitmapSbp) = it
                    // Rows are built and every LiveData is updated on the main dispatcher, while
                    // the fetching above stays on IO.
                    withContext(dispatchers.mainDispatcher) {
                        loadingData.sendEvent(false)

                        val items = mutableListOf<Row>()

                        val operationStatus = operationDetails.operationStatus
                        // The header title falls back from nameTsp to nameOrganization and then to
                        // a localized default string.
                        val name = operationDetails.nameTsp
                            ?: operationDetails.nameOrganization
                            ?: localizationProvider.getString(R.string.master_operation)
                        // The year is shown only when it differs from the current year: in the
                        // current year the pattern is "dd MMMM HH:mm", and a date from an earlier
                        // year adds "yyyy". Months are formatted in the ru-RU locale. A missing
                        // valueDate gives an empty string.
                        val date = operationDetails.valueDate?.let { valueDate ->
                            val datePattern =
                                if (valueDate.year == LocalDate.now().year) "dd MMMM HH:mm"
                                else "dd MMMM yyyy HH:mm"
                            valueDate.format(
                                DateTimeFormatter.ofPattern(
                                    datePattern,
                                    Locale.forLanguageTag("ru-RU")
                                )
                            )
                        } ?: ""
                        val priceItem =
                            priceFormatter.format(operationDetails.amount)
                        // The order of the branches matters: a cancelled operation gets a minus
                        // even when it is a credit. For example, a cancelled credit whose amount
                        // is formatted as "100" shows "-100", while an entered credit shows
                        // "+100". Any other direction gets no sign.
                        val amount = when {
                            operationStatus == OperationStatus.CANCELED -> "-$priceItem"
                            operationDetails.direction == Direction.D -> "-$priceItem"
                            operationDetails.direction == Direction.C -> "+$priceItem"
                            else -> priceItem
                        }

                        // Covers all four statuses plus null with no else branch. DELETED is shown
                        // with the same view status as CANCELED.
                        val operationStatusView = when (operationStatus) {
                            OperationStatus.WAITED -> OperationStatusView.Status.WAITED
                            OperationStatus.ENTRIED -> OperationStatusView.Status.ENTERED
                            OperationStatus.CANCELED, OperationStatus.DELETED -> OperationStatusView.Status.CANCELED
                            null -> OperationStatusView.Status.NONE
                        }

                        // A credit only counts as a refund once its status is ENTRIED. Only the
                        // CANCELED status gives the cancelled type; DELETED, WAITED and null all
                        // fall through to COMPLETED.
                        val typeOperation = when {
                            operationDetails.direction == Direction.C && operationStatus == OperationStatus.ENTRIED -> OperationStatusView.TypeOperation.REFUND
                            operationStatus == OperationStatus.CANCELED -> OperationStatusView.TypeOperation.CANCELED
                            else -> OperationStatusView.TypeOperation.COMPLETED
                        }

                        // The caption under the amount follows the same order as the sign:
                        // cancellation first, then debit, then credit. A credit gets a caption
                        // only for the "offline" type and is empty otherwise, and so is any other
                        // direction.
                        val descriptionBottomStatus = when {
                            operationStatus == OperationStatus.CANCELED -> localizationProvider.getString(
                                R.string.cancelation_status
                            )

                            operationDetails.direction == Direction.D -> localizationProvider.getString(
                                R.string.text_payment
                            )

                            operationDetails.direction == Direction.C -> {
                                if (args?.type == "offline")
                                    localizationProvider.getString(R.string.description_offperiod)
                                else ""
                            }

                            else -> ""
                        }

                        val operationStatusRow = OperationStatusRow.Data(
                            status = operationStatusView,
                            type = typeOperation,
                            title = name,
                            date = date,
                            amount = amount,
                            paymentType = descriptionBottomStatus,
                            sbpBitmap = bitmapSbp
                        )
                        // The id of the status row is the hash code of its data, so it changes
                        // whenever any of its fields changes.
                        items.add(OperationStatusRow(operationStatusRow.hashCode(), operationStatusRow))

                        val infoOperationRow = DescriptionRow.Data(
                            text = localizationProvider.getString(R.string.text_info_operation),
                            styleResId = com.google.android.material.R.style.TextAppearance_Material3_BodyLarge
                        )
                        // A heading row with the fixed id ROW_MORE_INFO always comes right after
                        // the status row, before any optional detail rows.
                        items.add(infoOperationRow.toRow(ROW_MORE_INFO))

                        // The same horizontal padding is reused for every detail row below.
                        val paddingHorizontal = resourcesProvider.getDimensionPixelSize(R.dimen.margin_horizontal)

                        // The status detail row and its divider are added only when a status is
                        // present.
                        operationStatus?.let {
                            // Inside let, operationStatus is smart-cast to non-null, so this when
                            // needs no null branch; DELETED again shares the cancelled text.
                            val status = when (operationStatus) {
                                OperationStatus.WAITED -> resourcesProvider.getString(R.string.waited)
                                OperationStatus.ENTRIED -> resourcesProvider.getString(R.string.entried)
                                OperationStatus.CANCELED, OperationStatus.DELETED -> resourcesProvider.getString(
                                    R.string.canceled
                                )
                            }
                            val dataOperationStatus = OperationDetailRow.Data(
                                paddingStart = paddingHorizontal,
                                paddingEnd = paddingHorizontal,
                                title = localizationProvider.getString(R.string.operation_status),
                                description = status
                            )
                            items.add(dataOperationStatus.createRow(ROW_OPERATION_STATUS))
                            // Each optional detail row is followed by a divider whose id takes the
                            // current counter value, and the counter is then increased.
                            items.add(createDividerRow("$ROW_DIVIDER_${dividerCounter}"))
                            dividerCounter++
                        }

                        // A bank row appears only when bankName is present. A credit takes the
                        // title_bank_trend title; every other case, including a cancelled credit,
                        // uses the plain bank title.
                        operationDetails.bankName?.let {
                            val titleData = when {
                                operationStatus == OperationStatus.CANCELED -> {
                                    localizationProvider.getString(R.string.bank)
                                }

                                operationDetails.direction == Direction.D -> {
                                    localizationProvider.getString(R.string.bank)
                                }

                                operationDetails.direction == Direction.C -> {
                                    localizationProvider.getString(R.string.title_bank_trend)
                                }

                                else -> localizationProvider.getString(R.string.bank)
                            }

                            val paddingHorizontal = resourcesProvider.getDimensionPixelSize(R.dimen.margin_horizontal)
                            val data = OperationDetailRow.Data(
                                paddingStart = paddingHorizontal,
                                paddingEnd = paddingHorizontal,
                                title = titleData,
                                description = it
                            )
                            items.add(data.createRow(ROW_INFO_BANK))
                            items.add(createDividerRow("$ROW_DIVIDER_${dividerCounter}"))
                            dividerCounter++
                        }

                        // The recipient account row picks its title the same way as the bank row:
                        // a credit takes account_sender_title unless the operation is cancelled.
                        operationDetails.recipientAccountNumber?.let {

                            val titleData = when {
                                operationStatus == OperationStatus.CANCELED -> {
                                    localizationProvider.getString(R.string.account_title)
                                }

                                operationDetails.direction == Direction.D -> {
                                    localizationProvider.getString(R.string.account_title)
                                }

                                operationDetails.direction == Direction.C -> {
                                    localizationProvider.getString(R.string.account_sender_title)
                                }

                                else -> localizationProvider.getString(R.string.account_title)
                            }
                            val paddingInsideHorizontal01 = resourcesProvider.getDimensionPixelSize(R.dimen.margin_horizontal)
                            val data = OperationDetailRow.Data(
                                paddingStart = paddingInsideHorizontal01,
                                paddingEnd = paddingInsideHorizontal01,
                                title = titleData,
                                description = it
                            )

                            items.add(data.createRow(ROW_INFO_CHECK))
                            items.add(createDividerRow("$ROW_DIVIDER_${dividerCounter}"))
                            dividerCounter++
                        }

                        // The organization row is shown even when nameOrganization already served
                        // as the header title. A credit that is not cancelled takes the credit
                        // variant of the title.
                        operationDetails.nameOrganization?.let {

                            val titleData = when {
                                operationStatus == OperationStatus.CANCELED -> {
                                    localizationProvider.getString(R.string.operation_organization)
                                }

                                operationDetails.direction == Direction.D -> {
                                    localizationProvider.getString(R.string.operation_organization)
                                }

                                operationDetails.direction == Direction.C -> {
                                    localizationProvider.getString(R.string.operation_organization_credit)
                                }

                                else -> localizationProvider.getString(R.string.operation_organization)
                            }

                            val paddingInsideHorizontal01 = resourcesProvider.getDimensionPixelSize(R.dimen.margin_horizontal)
                            val data = OperationDetailRow.Data(
                                paddingStart = paddingInsideHorizontal01,
                                paddingEnd = paddingInsideHorizontal01,
                                title = titleData,
                                description = it
                            )

                            items.add(data.createRow(ROW_INFO_ORGANIZATION))
                            items.add(createDividerRow("$ROW_DIVIDER_${dividerCounter}"))
                            dividerCounter++
                        }

                        // The SBP identifier row uses a fixed title and appears whenever sbpoperId
                        // is present, whether or not an icon was loaded.
                        operationDetails.sbpoperId?.let {
                            val paddingInsideHorizontal01 = resourcesProvider.getDimensionPixelSize(R.dimen.margin_horizontal)
                            val data = OperationDetailRow.Data(
                                paddingStart = paddingInsideHorizontal01,
                                paddingEnd = paddingInsideHorizontal01,
                                title = localizationProvider.getString(R.string.identificator_operation),
                                description = it
                            )

                            items.add(data.createRow(ROW_INFO_IDENTIFICATOR))
                            items.add(createDividerRow("$ROW_DIVIDER_${dividerCounter}"))
                            dividerCounter++
                        }

                        // Shown only when message is present, with the goal_name title.
                        operationDetails.message?.let {

                            val paddingInsideHorizontal01 = resourcesProvider.getDimensionPixelSize(R.dimen.margin_horizontal)
                            val data = OperationDetailRow.Data(
                                paddingStart = paddingInsideHorizontal01,
                                paddingEnd = paddingInsideHorizontal01,
                                title = localizationProvider.getString(R.string.goal_name),
                                description = it
                            )

                            items.add(data.createRow(ROW_INFO_GOAL))
                            items.add(createDividerRow("$ROW_DIVIDER_${dividerCounter}"))
                            dividerCounter++
                        }


                        // Shown only when category is present, with a fixed title and its own
                        // divider after it.
                        operationDetails.category?.let {

                            val paddingInsideHorizontal01 = resourcesProvider.getDimensionPixelSize(R.dimen.margin_horizontal)
                            val data = OperationDetailRow.Data(
                                paddingStart = paddingInsideHorizontal01,
                                paddingEnd = paddingInsideHorizontal01,
                                title = localizationProvider.getString(R.string.text_category),
                                description = it
                            )

                            items.add(data.createRow(ROW_INFO_CATEGORY))
                            items.add(createDividerRow("$ROW_DIVIDER_${dividerCounter}"))
                            dividerCounter++
                        }

                        // The mcc row is always the last row and gets no divider after it. When
                        // mcc is missing, the list ends with the divider of whichever optional row
                        // came before it.
                        operationDetails.mcc?.let {

                            val paddingInsideHorizontal01 = resourcesProvider.getDimensionPixelSize(R.dimen.margin_horizontal)
                            val data = OperationDetailRow.Data(
                                paddingStart = paddingInsideHorizontal01,
                                paddingEnd = paddingInsideHorizontal01,
                                title = localizationProvider.getString(R.string.category_code),
                                description = it
                            )

                            items.add(data.createRow(ROW_INFO_MCC))
                        }

                        // items.toList() gives the screen its own copy, so the mutable list used
                        // for building never leaves this method.
                        val data = OperationDetailsScreenData(
                            rows = items.toList(),
                            titleButtonBack = localizationProvider.getString(R.string.screen_title_info_operation)
                        )
                        screenData.setValue(data)
                    }
                }.onFailure {
                    // On failure, loading is switched off on the main dispatcher before any error
                    // is reported.
                    withContext(dispatchers.mainDispatcher) {
                        loadingData.sendEvent(false)
                        // A failure with a null message turns off loading but sends no error
                        // event.
                        it.message?.let { errorMessage ->
                            val showingMessage = if (it is ErrorDetailsOfOperation) resourcesProvider.getString(R.string.error_details_operation) else errorMessage
                            errorData.sendEvent(showingMessage)
                        }
                    }
                }
        }
    }

    /**
     * Stable row ids used by the built list. ROW_DIVIDER_ is only a prefix, completed by
     * dividerCounter.
     */
    companion object {
        private const val ROW_MORE_INFO = "ROW_MORE_INFO"
        private const val ROW_OPERATION_STATUS = "ROW_OPERATION_STATUS"
        private const val ROW_DIVIDER_ = "ROW_DIVIDER_"
        private const val ROW_INFO_BANK = "ROW_INFO_BANK"
        private const val ROW_INFO_CHECK = "ROW_INFO_CHECK"
        private const val ROW_INFO_ORGANIZATION = "ROW_INFO_ORGANIZATION"
        private const val ROW_INFO_IDENTIFICATOR = "ROW_INFO_IDENTIFICATOR"
        private const val ROW_INFO_GOAL = "ROW_INFO_GOAL"
        private const val ROW_INFO_CATEGORY = "ROW_INFO_CATEGORY"
        private const val ROW_INFO_MCC = "ROW_INFO_MCC"
    }
}
