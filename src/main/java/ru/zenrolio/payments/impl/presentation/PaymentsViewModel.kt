/*
 * Builds the rows of the payments screen from a SessionModel, choosing the layout from the user's
 * rescoring action first and then the scoring status, and publishes state through LiveDataCreator
 * wrappers. loadSubscriptionBanner has to run before createScreenData: it caches the subscription
 * header row, and the approved and pending layouts put that row on top. Most layouts end with
 * advice rows that createPartialPaymentsInfoItems loads on the IO dispatcher and builds on the
 * main one. Row buttons run small action objects that get this ViewModel. Network calls run on
 * dispatchers.ioDispatcher, and LiveData writes from coroutines switch to
 * dispatchers.mainDispatcher first.
 */
package ru.zenrolio.payments.impl.presentation

import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.zenrolio.config.api.ConfigProvider
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.extensions.core.openPinCodeOnUnauthorized
import ru.zenrolio.formatter.PriceFormatter
import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.model.core.ScoringStatus
import ru.zenrolio.mvvm.core.Event
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.mvvm.core.getValue
import ru.zenrolio.mvvm.core.sendEvent
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.network.core.ErrorCode999
import ru.zenrolio.network.core.IncorrectRequestError
import ru.zenrolio.network.core.ScoringInProcessStatusError
import ru.zenrolio.network.core.UnknownPhoneNumberError
import ru.zenrolio.payments.api.model.business.RescoringAction
import ru.zenrolio.payments.api.model.business.SessionModel
import ru.zenrolio.payments.impl.domain.PaymentsInteractor
import ru.zenrolio.payments.impl.model.business.AdvicesModel
import ru.zenrolio.payments.impl.presentation.delegates.LimitPaymentsRow
import ru.zenrolio.payments.impl.presentation.delegates.PaymentsScanQrToPayRow
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.result.api.ResultArgs
import ru.zenrolio.result.api.ResultButtonAction
import ru.zenrolio.result.api.ResultColor
import ru.zenrolio.result.api.ResultContentIcon
import ru.zenrolio.result.api.ResultTextStyle
import ru.zenrolio.subscriptions.api.SubscriptionDetailsArgs
import ru.zenrolio.subscriptions.api.SubscriptionsPayArgs
import ru.zenrolio.subscriptions.api.model.ButtonAction
import ru.zenrolio.subscriptions.api.model.ChangeActionBySubscriptionModel
import ru.zenrolio.subscriptions.api.model.PremiumMainBannerModel
import ru.zenrolio.subscriptions.api.model.PremiumStatus
import ru.zenrolio.ui.delegates.NotificationRow
import ru.zenrolio.ui.delegates.PremiumSubscriptionRow
import ru.zenrolio.ui.views.items.PremiumSubscriptionCardView
import ru.zenrolio.ui.delegates.ActivatePartialBannerRow
import ru.zenrolio.ui.delegates.ListItemNumberedRow
import ru.zenrolio.ui.delegates.PaymentHowToPayRow
import ru.zenrolio.ui.delegates.PaymentsLimitZeroRow
import ru.zenrolio.ui.delegates.PaymentsPendingScoringRow
import ru.zenrolio.ui.views.CommonEmptyView
import ru.zenrolio.ui.views.items.PaymentsHowToPayView

internal class PaymentsViewModel(
    val interactor: PaymentsInteractor,
    val localizationProvider: LocalizationProvider,
    val resourcesProvider: ResourcesProvider,
    val navigationDelegate: NavigationDelegate,
    val dispatchers: DispatchersContainer,
    private val priceFormatter: PriceFormatter,
    val configProvider: ConfigProvider,
    val metricsWrapperProvider: MetricsWrapperProvider,
) : ViewModel() {

    /**
     * Set only by loadSubscriptionBanner, on the main dispatcher, after headerRow and
     * subscriptionId have been updated from the same banner.
     */
    val subscriptionBanner = LiveDataCreator(MutableLiveData<PremiumMainBannerModel>())
    /**
     * Set to true by onLoadData before loading starts.
     */
    val dataLoading = LiveDataCreator(MutableLiveData<Boolean>())
    val screenState = LiveDataCreator(MutableLiveData<Boolean>())
    val bannerState = LiveDataCreator(MutableLiveData<String>())
    val openQrScanner = LiveDataCreator(MutableLiveData<Boolean>())

    /** Данные для отображения на экране */
    val screenData = LiveDataCreator(MutableLiveData<PaymentsScreenData?>())
    /**
     * Raised by changeActionBySubscription before its job runs on the IO dispatcher.
     */
    val actionLoading = LiveDataCreator(MutableLiveData<Boolean>())
    /**
     * Sent by createHowToPayItems only when a payment option is selected and its numbered steps
     * have been appended.
     */
    val scrollToTips = LiveDataCreator(MutableLiveData<Boolean>())
    /**
     * Carries a (title, message) pair of localized strings built by
     * handleRescoringPutRequestError.
     */
    val rescoringError = LiveDataCreator(MutableLiveData<Pair<String, String>>())

    /**
     * Cached by loadSubscriptionBanner. It stays null until a banner loads, and a failed load
     * keeps the previous value, so the approved and pending layouts then show no header.
     */
    private var headerRow: Row? = null
    /**
     * Comes from the last loaded banner. BUY_SUBSCRIPTION passes it through toString, so before
     * any banner loads the argument is the text "null".
     */
    var subscriptionId: String? = null
    /**
     * Read by the three createTips methods; while it is null, the how-to-pay block gets no option
     * cards.
     */
    var advices: AdvicesModel? = null
    var placeholderText: String? = null
    var loadingMessage: String? = null

    /**
     * Пересобирает блок «Как оплатить» в текущих строках экрана
     * и, если выбран способ оплаты, добавляет пронумерованные шаги из [list]
     */
    fun createHowToPayItems(
        list: List<String>,
        options: PaymentsHowToPayView.PaymentOptions?,
    ): List<Row> {
        // Works on a mutable copy of the published rows; if no screen data is published,
        // screenRows is null and the method returns an empty list.
        val screenRows = screenData.getValue()?.rows?.toMutableList()
        val howToPayItems = ArrayList<PaymentsHowToPayView.Data>()
        // The lambda removes the old "limit_description" row from screenRows itself, and only a
        // snapshot of it is published, so later additions to screenRows don't reach this published
        // copy.
        if (screenData.getValue()?.rows != null) {
            screenData.setValue(
                screenData.getValue()?.copy(
                    rows = screenRows?.let { rows ->
                        rows.removeAll { it.id == "limit_description" }
                        rows.toList()
                    } ?: emptyList()
                )
            )
        }
        // The option cards are added in a fixed order: shop, then desktop, then mobile. Each one
        // appears only if advices has a tip for it.
        createTipsShop(howToPayItems, options)
        createTipsDesktop(howToPayItems, options)
        createTipsMobile(howToPayItems, options)
        // The rebuilt how-to-pay block goes at the end of the list under the same
        // "limit_description" id, so each call replaces the block instead of stacking a second
        // one.
        screenRows?.add(
            PaymentHowToPayRow.Data(
                items = howToPayItems,
                isPaymentScreen = true,
                marginTopInPx = resourcesProvider.getDimensionPixelSize(ru.zenrolio.payments.R.dimen.plait_space_0),
                marginBottomInPx = resourcesProvider.getDimensionPixelSize(ru.zenrolio.payments.R.dimen.plait_space_0),
            ).createRow("limit_description")
        )
        // Убираем ранее показанные шаги подсказки
        if (screenRows?.firstOrNull { (it.id as? String)?.startsWith("info_tips_step") == true } != null) {
            // This branch runs only when steps from an earlier selection are still in the list.
            // After the old steps are removed, the published data shares the screenRows list
            // object.
            screenData.setValue(
                screenData.getValue()?.let { data ->
                    screenRows.removeAll { (it.id as? String)?.startsWith("info_tips_step") == true }
                    // From here rows and screenRows are the same list object, so the step
                    // rows added below also land in the published data.
                    data.copy(rows = screenRows)
                }
            )
        }
        // A null option means no option was chosen: the block is rebuilt with nothing selected, no
        // steps are added and no scroll event is sent.
        if (options != null) {
            for (text in list) {
                // Steps are numbered from 1 and get ids info_tips_step_N. For a list of three
                // texts the ids are info_tips_step_1 to info_tips_step_3, and needLine is true,
                // true, false, so no line is drawn after the last step.
                val number = list.indexOf(text) + 1
                screenRows?.add(
                    ListItemNumberedRow.Data(
                        number = number.toString(),
                        text = text,
                        backgroundNumbers = ru.zenrolio.payments.R.drawable.plait_circle_primary,
                        needLine = list.indexOf(text) != list.lastIndex,
                        marginHorizontal = ru.zenrolio.payments.R.dimen.plait_space_0,
                    ).toRow("info_tips_step_$number")
                )
            }
            scrollToTips.sendEvent(true)
        }
        // The result holds the rebuilt block and any new steps; the caller gets the whole row
        // list.
        return screenRows ?: emptyList()
    }

    suspend fun createScreenData(data: SessionModel): PaymentsScreenData {
        // A session without a user gets the empty-state screen.
        val user = data.user ?: return createEmptyScreenData()
        // The branches are checked from top to bottom. A rescoring action wins over any scoring
        // status, and the zero-limit test comes before the FULL_PAYMENT_SUM test and the general
        // APPROVED branch.
        return when {
            user.rescoringAction == RescoringAction.ACTIVATE -> createScreenDataForActivateRescoring()
            // A limit-raising rescoring uses the approved layout with the title button, which
            // opens the re-verification sheet.
            user.rescoringAction == RescoringAction.INCREASE_LIMIT -> {
                createApprovedScreenData(data, showFullPaymentSum = true)
            }

            // A missing paymentModel or limit counts as 0.0, so an approved user without a limit
            // gets the zero-limit card.
            user.scoringStatus == ScoringStatus.APPROVED && (user.paymentModel?.limit ?: 0.0) == 0.0 -> {
                createZeroLimitScreenData()
            }

            // This is an exact Double comparison against the constant: only a limit equal to
            // FULL_PAYMENT_SUM takes this branch, and that screen has only the advice rows, with
            // no header and no limit card.
            user.scoringStatus == ScoringStatus.APPROVED &&
                    user.paymentModel?.limit == FULL_PAYMENT_SUM -> {
                PaymentsScreenData(createPartialPaymentsInfoItems())
            }

            user.scoringStatus == ScoringStatus.APPROVED -> {
                createApprovedScreenData(data, showFullPaymentSum = false)
            }

            user.scoringStatus == ScoringStatus.NOT_INITIATED ||
                    user.scoringStatus == ScoringStatus.RESCORING_ALLOWED -> {
                // Both statuses get the same activation banner, titled with the "issued credit"
                // string.
                createNotInitiatedScreenData(
                    placeholderText = localizationProvider.getString(ru.zenrolio.payments.R.string.plait_payments_issued_credit)
                )
            }

            user.scoringStatus == ScoringStatus.PENDING -> createPendingScoringScreenData()

            // DENIED and any status not listed above fall through to the same empty state.
            user.scoringStatus == ScoringStatus.DENIED -> createEmptyScreenData()

            else -> createEmptyScreenData()
        }
    }

    fun handleButtonAction(action: String) {
        // The string is mapped to a ButtonAction first. Values with no branch here are ignored.
        when (ButtonAction.fromStringValue(action)) {
            ButtonAction.BUY_SUBSCRIPTION -> {
                // The metric is sent in its own IO coroutine, so navigation doesn't wait for it
                // and a failed metric doesn't stop it.
                viewModelScope.launch(dispatchers.ioDispatcher) {
                    metricsWrapperProvider.sendEvent(resourcesProvider.getString(ru.zenrolio.payments.R.string.metrics_buy_subscription_clicked))
                }
                navigationDelegate.navigateTo(
                    AppScreen.SubscriptionPay(SubscriptionsPayArgs(subscriptionId.toString()))
                )
            }

            // Both subscription changes go through changeActionBySubscription, each with its own
            // action string.
            ButtonAction.ENABLE_AUTO_RENEWAL -> changeActionBySubscription("reinstate")

            ButtonAction.PAY_DEBT -> changeActionBySubscription("renew")

            ButtonAction.OPEN_OFFER -> {
                viewModelScope.launch(dispatchers.ioDispatcher) {
                    metricsWrapperProvider.sendEvent(resourcesProvider.getString(ru.zenrolio.payments.R.string.metrics_open_offer_clicked))
                }
                navigationDelegate.navigateTo(
                    AppScreen.SubscriptionDetails(SubscriptionDetailsArgs(ResultButtonAction.PAYMENT))
                )
            }

            else -> Unit
        }
    }

    /**
     * The title and message are picked as resource ids first and resolved to strings only when the
     * event is sent.
     */
    suspend fun handleRescoringPutRequestError(error: Throwable) {
        val titleRes: Int
        val messageRes: Int
        // ErrorCode999 is the only type with its own strings. Every other throwable, listed or
        // not, gets the general rescoring error pair.
        when (error) {
            is ErrorCode999 -> {
                titleRes = ru.zenrolio.payments.R.string.plait_rescoring_error_999_title
                messageRes = ru.zenrolio.payments.R.string.plait_rescoring_error_999_message
            }

            is IncorrectRequestError, is UnknownPhoneNumberError -> {
                titleRes = ru.zenrolio.payments.R.string.plait_rescoring_error_title
                messageRes = ru.zenrolio.payments.R.string.plait_rescoring_error_message
            }

            is ScoringInProcessStatusError -> {
                titleRes = ru.zenrolio.payments.R.string.plait_rescoring_error_title
                messageRes = ru.zenrolio.payments.R.string.plait_rescoring_error_message
            }

            else -> {
                titleRes = ru.zenrolio.payments.R.string.plait_rescoring_error_title
                messageRes = ru.zenrolio.payments.R.string.plait_rescoring_error_message
            }
        }
        // The event is sent on the main dispatcher because this suspend function may be called
        // from an IO coroutine.
        withContext(dispatchers.mainDispatcher) {
            rescoringError.sendEvent(
                localizationProvider.getString(titleRes) to localizationProvider.getString(messageRes)
            )
        }
    }

    suspend fun loadSubscriptionBanner() {
        // Failures are caught here, so the caller never sees an exception from this method.
        val result = runCatching { interactor.getPremiumMainBanner() }
        // The result goes to openPinCodeOnUnauthorized before the success branch, whatever the
        // outcome.
        result.openPinCodeOnUnauthorized(navigationDelegate)
        // Both fields are updated before the banner is published, so anything that reacts to
        // subscriptionBanner finds the matching header row and subscription id.
        result.onSuccess { banner ->
            subscriptionId = banner.subscriptionId
            headerRow = createSubscriptionHeaderRow(banner)
            withContext(dispatchers.mainDispatcher) {
                subscriptionBanner.setValue(banner)
            }
        }
    }

    /**
     * The banner's status picks the header row: an offer card when AVAILABLE, a red or yellow
     * notification when UNPAID or CANCELED. The buttons run their action through
     * handleButtonAction; a missing button does nothing.
     */
    private fun createSubscriptionHeaderRow(banner: PremiumMainBannerModel): Row {
        // Either button may be null: the card then gets no button model, and the notification
        // falls back to an empty button text.
        val first = banner.banner.firstButton
        val second = banner.banner.secondButton
        return when (banner.status) {
            PremiumStatus.AVAILABLE -> PremiumSubscriptionRow.Data(
                titleHeader = banner.banner.title,
                description = banner.banner.text,
                buttonLeft = first?.let {
                    PremiumSubscriptionCardView.ButtonSubscriptionData(it.text, PremiumSubscriptionCardView.TypeOfButtonSub.WHITE_BUTTON_BLACK_TEXT)
                },
                buttonRight = second?.let {
                    PremiumSubscriptionCardView.ButtonSubscriptionData(it.text, PremiumSubscriptionCardView.TypeOfButtonSub.TRANSPARENT_BUTTON)
                },
                leftButtonCallback = RowCallback<() -> Unit>(PremiumBannerFirstButtonAction(banner.banner, this)),
                rightButtonCallback = RowCallback<() -> Unit>(PremiumBannerSecondButtonAction(banner.banner, this)),
            ).toRow("row_id_subscription_banner")

            // The row's view type comes from the data's hashCode, so the same banner content gives
            // the same view type.
            PremiumStatus.UNPAID, PremiumStatus.CANCELED -> NotificationRow.Data(
                titleText = banner.banner.title,
                descriptionText = banner.banner.text,
                buttonText = first?.text ?: "",
                icon = if (banner.status == PremiumStatus.UNPAID) {
                    ru.zenrolio.payments.R.drawable.ic_attention_red_24_main
                } else {
                    ru.zenrolio.payments.R.drawable.ic_attention_small_yellow
                },
                backgroundColor = ru.zenrolio.payments.R.color.white,
                marginTop = 0,
                actionButtonClickedCallback = RowCallback<() -> Unit>(
                    if (banner.status == PremiumStatus.UNPAID) UnpaidStatusButtonClick(banner.banner, this) else CanceledStatusButtonClick(banner.banner, this)
                ),
            ).let { data -> NotificationRow("premium_notification", data.hashCode(), data) }
        }
    }

    fun changeActionBySubscription(action: String) {
        // The flag is set at once; the job clears it on the main dispatcher on both success and
        // failure.
        actionLoading.sendEvent(true)
        viewModelScope.launch(dispatchers.ioDispatcher) {
            // The job gets the ViewModel and the action string and runs inside the IO coroutine
            // started here.
            ChangeActionBySubscriptionJob(this@PaymentsViewModel, action)()
        }
    }

    suspend fun createApprovedScreenData(
        data: SessionModel,
        showFullPaymentSum: Boolean,
    ): PaymentsScreenData {
        val screenRows = mutableListOf<Row>()

        // The cached subscription header, when there is one, is always the first row.
        this.headerRow?.let { screenRows.add(it) }

        // A missing limit or spent amount counts as 0.0.
        val maxPaymentSum = data.user?.paymentModel?.limit ?: 0.0
        val currentPaymentSum = data.user?.paymentModel?.amountSpent ?: 0.0
        // This check runs after the values above are read; those reads use safe calls, so a null
        // user still reaches here and gets the empty-state screen.
        if (data.user == null) return createEmptyScreenData()
        val cardNumber = data.user?.paymentModel?.panCardNumber

        // With a card on file the screen gets the QR scan card and a limit card with the card
        // section. Without one it gets no QR card, and the limit card hides the card section and
        // has no change-card callback.
        if (cardNumber != null) {
            screenRows.add(createQRScanCard())
            // toInt truncates the amounts: a limit of 15000.9 becomes 15000 in both the progress
            // bar and the formatted text.
            screenRows.add(
                createLimitSumCard(
                    progress = currentPaymentSum.toInt(),
                    progressMax = maxPaymentSum.toInt(),
                    cardNumber = resourcesProvider.getString(
                        ru.zenrolio.payments.R.string.balance_card_number,
                        cardNumber.takeLast(CARD_NUMBER_SUFFIX_LENGTH),
                    ),
                    hasTitleButton = showFullPaymentSum,
                    changeCardText = localizationProvider.getString(
                        ru.zenrolio.payments.R.string.change_card
                    ),
                    isCardSectionVisible = true,
                    cardSectionDescription = localizationProvider.getString(
                        ru.zenrolio.payments.R.string.from_card
                    ),
                    changeCardClickedCallback = RowCallback<() -> Unit>(ApprovedScreenBindCardAction(this))
                )
            )
        } else {
            screenRows.add(
                createLimitSumCard(
                    progress = currentPaymentSum.toInt(),
                    progressMax = maxPaymentSum.toInt(),
                    cardNumber = "",
                    hasTitleButton = showFullPaymentSum,
                    changeCardText = "",
                    isCardSectionVisible = false,
                    cardSectionDescription = "",
                    changeCardClickedCallback = null
                )
            )
        }

        // The advice rows always go at the end. When the advice load fails, nothing is added.
        screenRows.addAll(createPartialPaymentsInfoItems())
        return PaymentsScreenData(screenRows)
    }

    private fun createZeroLimitScreenData(): PaymentsScreenData {
        val screenRows = mutableListOf<Row>()
        // Both amounts are formatted from 0, so the card always shows a zero limit, and the button
        // runs the zero-limit action with this ViewModel.
        val data = PaymentsLimitZeroRow.Data(
            resourcesProvider.getString(ru.zenrolio.payments.R.string.limit_paid, priceFormatter.format(0)),
            priceFormatter.format(0),
            localizationProvider.getString(ru.zenrolio.payments.R.string.plait_payment_limit),
            localizationProvider.getString(ru.zenrolio.payments.R.string.plait_button_write_off),
            RowCallback<() -> Unit>(PaymentsViewModelCreateZeroLimitScreenDataAction(this)),
            resourcesProvider.getDimensionPixelSize(ru.zenrolio.payments.R.dimen.plait_space_0),
            resourcesProvider.getDimensionPixelSize(ru.zenrolio.payments.R.dimen.plait_limit_zero_padding),
            resourcesProvider.getDimensionPixelSize(ru.zenrolio.payments.R.dimen.plait_limit_zero_radius),
        )
        // The view type is the data's hashCode, as with the other rows built here.
        screenRows.add(PaymentsLimitZeroRow(viewType = data.hashCode(), data = data))
        return PaymentsScreenData(screenRows)
    }

    /**
     * The scan button runs QrScanCardClick with this ViewModel.
     */
    private fun createQRScanCard(): PaymentsScanQrToPayRow = PaymentsScanQrToPayRow.Data(
            title = localizationProvider.getString(ru.zenrolio.payments.R.string.plait_payments),
            text = localizationProvider.getString(ru.zenrolio.payments.R.string.plait_how_to_pay_subtitle_success),
            buttonText = localizationProvider.getString(ru.zenrolio.payments.R.string.plait_how_to_pay_button_scan_qr_code),
            scanQrClickedCallback = RowCallback<() -> Unit>(QrScanCardClick(this))
        ).let { PaymentsScanQrToPayRow(it.hashCode(), it) }

    /**
     * The empty state has no rows, and because actionText is null it shows only a title and a
     * description.
     */
    fun createEmptyScreenData(): PaymentsScreenData = PaymentsScreenData(
        rows = emptyList(),
        emptyViewData = CommonEmptyView.Data(
            title = localizationProvider.getString(ru.zenrolio.payments.R.string.plait_payments_error_title),
            description = SpannableString(
                localizationProvider.getString(ru.zenrolio.payments.R.string.plait_payments_open_description)
            ),
            actionText = null
        )
    )

    /**
     * Used by createApprovedScreenData both with and without a card. The spent and limit labels
     * are formatted from the same integers that drive the progress bar, so the text and the bar
     * always match.
     */
    fun createLimitSumCard(
        progress: Int,
        progressMax: Int,
        cardNumber: String,
        hasTitleButton: Boolean,
        changeCardText: String,
        isCardSectionVisible: Boolean,
        cardSectionDescription: String,
        changeCardClickedCallback: RowCallback<() -> Unit>?
    ) = LimitPaymentsRow.Data(
            limitTitle = localizationProvider.getString(ru.zenrolio.payments.R.string.plait_payment_limit),
            progress = progress,
            progressMax = progressMax,
            spentValue = priceFormatter.format(progress),
            limitValue = priceFormatter.format(progressMax),
            moreText = localizationProvider.getString(
                ru.zenrolio.payments.R.string.plait_payments_approved_limit
            ),
            changeCardText = changeCardText,
            isCardSectionVisible = isCardSectionVisible,
            cardNumber = cardNumber,
            cardSectionDescription = cardSectionDescription,
            // The button shows only with titleButton (a rescoring that raises the limit): it offers
            // the re-verification sheet.
            actionButtonClickedCallback = RowCallback<() -> Unit>(LimitSumBottomSheetAction(this)),
            changeCardClickedCallback = changeCardClickedCallback,
            moreClickedCallback = RowCallback<() -> Unit>(LimitSumInfoAction(this)),
            titleButton = if (hasTitleButton) {
                // Present only when hasTitleButton is true; a null titleButton tells the row to
                // show no title button.
                localizationProvider.getString(ru.zenrolio.payments.R.string.plait_pay_full_sum)
            } else {
                null
            }
        ).let { LimitPaymentsRow(it.hashCode(), it) }

    /**
     * The parameter shadows the placeholderText property; this method only uses the argument and
     * never changes the property.
     */
    suspend fun createNotInitiatedScreenData(placeholderText: String): PaymentsScreenData {
        val screenRows: MutableList<Row> = mutableListOf()
        screenRows.add(
            ActivatePartialBannerRow.Data(
                    title = placeholderText,
                    text = localizationProvider.getString(ru.zenrolio.payments.R.string.plait_payments_approved_status),
                    buttonText = localizationProvider.getString(ru.zenrolio.payments.R.string.plait_payments_approved),
                    activatePartialBannerCallback = RowCallback<() -> Unit> { changeActionBySubscription("activate") },
                ).let { ActivatePartialBannerRow(it.hashCode(), it) }
        )
        screenRows.addAll(createPartialPaymentsInfoItems())

        return PaymentsScreenData(screenRows)
    }

    suspend fun createPartialPaymentsInfoItems(): List<Row> {
        val screenRows: MutableList<Row> = mutableListOf()
        val howToPayItems = mutableListOf<PaymentsHowToPayView.Data>()
        // The advice request runs on the IO dispatcher, and any failure is kept in the Result
        // instead of being thrown.
        val result = withContext(dispatchers.ioDispatcher) {
            runCatching { interactor.getAdvice() }
        }
        // On success the rows are built on the main dispatcher. The action fills the local
        // screenRows and howToPayItems lists passed to it, and that list is what the method
        // returns.
        result.onSuccess { model ->
            withContext(dispatchers.mainDispatcher) {
                PartialPaymentsInfoRowsAction(this@PaymentsViewModel, model, howToPayItems, screenRows, model)()
            }
        }
        result.openPinCodeOnUnauthorized(navigationDelegate)
        result.exceptionOrNull()
        // On failure the list is empty, so the calling layouts show only their own rows.
        return screenRows
    }

    suspend fun createPendingScoringScreenData(): PaymentsScreenData {
        val screenRows = mutableListOf<Row>()
        // The pending layout puts the same cached header row on top as the approved layout.
        headerRow?.let { screenRows.add(it) }

        val pendingRow = PaymentsPendingScoringRow.Data(
                descriptionText = resourcesProvider.getString(ru.zenrolio.payments.R.string.plait_scoring_pending),
                horizontalOffset = resourcesProvider.getDimensionPixelSize(ru.zenrolio.payments.R.dimen.plait_space_0)
            ).let { PaymentsPendingScoringRow(it.hashCode(), it) }
        screenRows.add(pendingRow)

        screenRows.addAll(createPartialPaymentsInfoItems())

        return PaymentsScreenData(screenRows)
    }

    suspend fun createScreenDataForActivateRescoring(): PaymentsScreenData {
        // The banner button runs the same rescoring action as onStartRescoring. The advice rows
        // follow the banner.
        val rows = buildList<Row> {
            add(
                ActivatePartialBannerRow.Data(
                    title = localizationProvider.getString(ru.zenrolio.payments.R.string.plait_payments_activate_rescoring),
                    text = localizationProvider.getString(ru.zenrolio.payments.R.string.plait_payments_approved_status),
                    buttonText = localizationProvider.getString(ru.zenrolio.payments.R.string.plait_payments_approved),
                    activatePartialBannerCallback = RowCallback<() -> Unit>(PaymentsViewModelRescoringRowsAction(this@PaymentsViewModel)),
                    ).let { ActivatePartialBannerRow(it.hashCode(), it) }
            )
            addAll(createPartialPaymentsInfoItems())
        }
        return PaymentsScreenData(rows)
    }

    fun createTipsDesktop(
        items: MutableList<PaymentsHowToPayView.Data>,
        options: PaymentsHowToPayView.PaymentOptions?,
    ) {
        // Adds the desktop option only when a desktop tip exists. It shows as selected when
        // options is DESKTOP.
        val desktop = advices?.tips?.desktop
        if (desktop != null) {
            items.add(
                PaymentsHowToPayView.Data(
                    localizationProvider.getString(ru.zenrolio.payments.R.string.plait_how_to_pay_desktop_title),
                    localizationProvider.getString(ru.zenrolio.payments.R.string.plait_how_to_pay_desktop_subtitle),
                    ru.zenrolio.payments.R.drawable.plait_ic_how_to_pay_desktop,
                    options == PaymentsHowToPayView.PaymentOptions.DESKTOP,
                    RowCallback<() -> Unit>(PaymentsViewModelCreateTipsDesktopAction(options, this)),
                    true,
                )
            )
        }
    }

    fun createTipsMobile(
        items: MutableList<PaymentsHowToPayView.Data>,
        options: PaymentsHowToPayView.PaymentOptions?,
    ) {
        // Adds the mobile option only when a mobile tip exists. It shows as selected when options
        // is MOBILE.
        val mobile = advices?.tips?.mobile
        if (mobile != null) {
            items.add(
                PaymentsHowToPayView.Data(
                    localizationProvider.getString(ru.zenrolio.payments.R.string.plait_how_to_pay_mobile_title),
                    localizationProvider.getString(ru.zenrolio.payments.R.string.plait_how_to_pay_mobile_subtitle),
                    ru.zenrolio.payments.R.drawable.plait_ic_how_to_pay_mobile,
                    options == PaymentsHowToPayView.PaymentOptions.MOBILE,
                    RowCallback<() -> Unit>(PaymentsViewModelCreateTipsMobileAction(options, this)),
                    true,
                )
            )
        }
    }

    fun createTipsShop(
        items: MutableList<PaymentsHowToPayView.Data>,
        options: PaymentsHowToPayView.PaymentOptions?,
    ) {
        // The shop option is marked selected by the QR payment option, not by an option named
        // after the shop.
        val shop = advices?.tips?.shop
        if (shop != null) {
            items.add(
                PaymentsHowToPayView.Data(
                    localizationProvider.getString(ru.zenrolio.payments.R.string.plait_how_to_pay_shop_title),
                    localizationProvider.getString(ru.zenrolio.payments.R.string.plait_how_to_pay_shop_subtitle),
                    ru.zenrolio.payments.R.drawable.plait_ic_how_to_pay_shop,
                    options == PaymentsHowToPayView.PaymentOptions.QR,
                    RowCallback<() -> Unit>(PaymentsViewModelCreateTipsShopAction(options, this)),
                    true,
                )
            )
        }
    }

    /**
     * With the camera allowed, an overdue payment blocks the scan with a result screen; otherwise
     * the scanner opens.
     */
    fun onCameraPermissionsGranted() {
        // The check runs in a viewModelScope coroutine on the IO dispatcher, so it stops when the
        // ViewModel is cleared.
        viewModelScope.launch(dispatchers.ioDispatcher) {
            onCameraPermissionsGrantedCoroutine()
        }
    }

    /**
     * Re-verification from the bottom sheet: on success the sign-up variants open, otherwise an
     * error is shown.
     */
    fun onStartRescoring() = PaymentsViewModelRescoringRowsAction(this)()

    /**
     * A suspend entry point; it returns whatever ActivateRescoringAction returns when invoked with
     * this ViewModel.
     */
    suspend fun activateRescoringRequest() = ActivateRescoringAction(this)()

    fun onLoadData() {
        dataLoading.sendEvent(true)
        // loadData clears the loading flags when the session has loaded or failed.
        viewModelScope.launch(dispatchers.ioDispatcher) {
            loadData()
        }
    }

    /**
     * A null model means the subscription request gave no usable answer: generic error texts, a
     * button to the subscription details and a plain back button.
     */
    fun showSubscriptionResult(model: ChangeActionBySubscriptionModel?) {
        val title: String
        val description: String
        val primaryAction: ResultButtonAction
        val secondaryAction: ResultButtonAction
        if (model == null) {
            title = localizationProvider.getString(ru.zenrolio.payments.R.string.plait_subscription_error_title)
            description = localizationProvider.getString(ru.zenrolio.payments.R.string.plait_subscription_error_description)
            primaryAction = ResultButtonAction.SUBSCRIPTION_DETAILS
            secondaryAction = ResultButtonAction.BACK
        } else {
            // With a model, its message is used as the title, falling back to the generic error
            // title, and a missing secondary message leaves an empty description.
            title = model.message
                ?: localizationProvider.getString(ru.zenrolio.payments.R.string.plait_subscription_error_title)
            description = model.secondaryMessage ?: ""
            // Both buttons of a model-based result return to the previous screen, one with a
            // result and one asking it to refresh.
            primaryAction = ResultButtonAction.BACK_WITH_RESULT
            secondaryAction = ResultButtonAction.BACK_WITH_REFRESH
        }
        // The result screen is always red with the error icon. Only the texts and button actions
        // change between the two cases.
        navigationDelegate.navigateTo(
            AppScreen.Result(
                ResultArgs(
                    resultColor = ResultColor.RED,
                    resultContentIcon = ResultContentIcon.ERROR,
                    headerText = title,
                    contentText = description,
                    headerTextStyle = ResultTextStyle.LARGE_CENTER,
                    contentTextStyle = ResultTextStyle.SMALL_CENTER,
                    buttonText = resourcesProvider.getString(
                        ru.zenrolio.payments.R.string.plait_subscription_details_button
                    ),
                    buttonAction = primaryAction,
                    secondaryButtonText = resourcesProvider.getString(
                        ru.zenrolio.payments.R.string.plait_back_button
                    ),
                    secondaryButtonAction = secondaryAction,
                )
            )
        )
    }

    companion object {
        /** Значение лимита, при котором показываются только подсказки по оплате */
        private const val FULL_PAYMENT_SUM = 0.77
        /**
         * Number of trailing card-number characters shown on the limit card.
         */
        private const val CARD_NUMBER_SUFFIX_LENGTH = 4
    }
}
