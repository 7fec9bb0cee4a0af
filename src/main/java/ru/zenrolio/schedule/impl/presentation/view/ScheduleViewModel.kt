/*
 * Runs a payment-schedule screen for a scanned QR link. Schedule data comes back from the
 * interactor as a CheckPaymentModel, and createData turns it into one ScheduleVariantArg per
 * schedule list. updateLoadData then builds the rows for the chosen variant and publishes them
 * through screenData. The pay button and the subscription banner act on the string action of the
 * selected variant's button: pay the first part, open the subscription pay screen, or open a
 * bottom sheet. Payment status is requested again every five seconds while the request fails, and
 * the answer becomes a Result screen. State is shared through variants, scheduleLists and
 * selectedIndex, so createData has to run before any pay or row-building call.
 */
package ru.zenrolio.schedule.impl.presentation.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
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
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.mvvm.core.getValue
import ru.zenrolio.mvvm.core.sendEvent
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.network.core.IncorrectQrDataError
import ru.zenrolio.qr.api.QrErrorHandler
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.result.api.ResultAdditionTextItem
import ru.zenrolio.result.api.ResultAdditionalImageTextItem
import ru.zenrolio.result.api.ResultAdditionalItem
import ru.zenrolio.result.api.ResultArgs
import ru.zenrolio.result.api.ResultButtonAction
import ru.zenrolio.result.api.ResultButtonStyle
import ru.zenrolio.result.api.ResultColor
import ru.zenrolio.result.api.ResultContentIcon
import ru.zenrolio.result.api.ResultTextStyle
import ru.zenrolio.scan.api.CheckPaymentModel
import ru.zenrolio.scan.api.ScheduleListModel
import ru.zenrolio.schedule.api.ScheduleArgs
import ru.zenrolio.schedule.api.ScheduleObject
import ru.zenrolio.schedule.api.SchedulePaymentArg
import ru.zenrolio.schedule.api.ScheduleSubscriptionArg
import ru.zenrolio.schedule.api.ScheduleSubscriptionBannerArg
import ru.zenrolio.schedule.api.ScheduleSubscriptionButtonArg
import ru.zenrolio.schedule.api.ScheduleVariantArg
import ru.zenrolio.schedule.impl.R
import ru.zenrolio.schedule.impl.data.repository.model.CheckPaymentStatusModel
import ru.zenrolio.schedule.impl.data.repository.model.PaymentStatus
import ru.zenrolio.schedule.impl.domain.ScheduleInteractor
import ru.zenrolio.schedule.impl.presentation.mapper.DateHeadersFormatter
import ru.zenrolio.schedule.impl.presentation.view.sendMetric as sendScheduleChooseMetric
import ru.zenrolio.schedule.impl.presentation.view.sendMetricFailedFirstPayment as sendFailedPaymentMetric
import ru.zenrolio.schedule.impl.presentation.view.sendMetricSuccessfulFirstPayment as sendSuccessfulPaymentMetric
import ru.zenrolio.schedule.impl.presentation.mapper.ScheduleItemToPaymentViewMapper
import ru.zenrolio.subscriptions.api.AdvantageSubscription
import ru.zenrolio.subscriptions.api.SubscriptionBottomSheetArgs
import ru.zenrolio.subscriptions.api.SubscriptionDetailsArgs
import ru.zenrolio.subscriptions.api.SubscriptionsPayArgs
import ru.zenrolio.subscriptions.api.model.SubscriptionButtonAction
import ru.zenrolio.ui.delegates.ClickableAmountPartInChipGroupRow
import ru.zenrolio.ui.delegates.DescriptionRow
import ru.zenrolio.ui.delegates.NSPKInfoPaymentRow
import ru.zenrolio.ui.delegates.PaymentRow
import ru.zenrolio.ui.delegates.PremiumSubscriptionRow
import ru.zenrolio.ui.views.items.PremiumSubscriptionCardView

/**
 * The dependencies declared as public vals can be reached from outside the class, including by the
 * helper objects that are handed this view model further down.
 */
internal class ScheduleViewModel(
    val interactor: ScheduleInteractor,
    val qrErrorHandler: QrErrorHandler,
    val navigationDelegate: NavigationDelegate,
    val localizationProvider: LocalizationProvider,
    val resourcesProvider: ResourcesProvider,
    private val paymentRowMapper: ScheduleItemToPaymentViewMapper,
    private val dateHeadersFormatter: DateHeadersFormatter,
    val dispatchers: DispatchersContainer,
    private val priceFormatter: PriceFormatter,
    val configProvider: ConfigProvider,
    val metricWrapperProvider: MetricsWrapperProvider
) : ViewModel() {

    /**
     * Supplies qrLink, sum and userKnowAutoPayment. This class never assigns it, so it has to be
     * set before loadScheduleData is called.
     */
    var scheduleArgs: ScheduleArgs? = null
    /**
     * Index into both variants and scheduleLists. Most reads guard against a bad index with
     * try/catch or getOrNull, but updateLoadData indexes variants directly.
     */
    var selectedIndex: Int = 0
    /**
     * Holds the redirect URL from the last payment status, rewritten to https. When it is null or
     * blank the Result screen gets no web-view secondary button.
     */
    var paymentUrl: String? = null
    /**
     * Built by createData with one entry per ScheduleListModel in the same order, so one index
     * picks matching entries here and in scheduleLists.
     */
    var variants: List<ScheduleVariantArg> = emptyList()
    /**
     * Keeps the raw models because the bottom sheet needs subscription data that is not copied
     * into the variants.
     */
    private var scheduleLists: List<ScheduleListModel> = emptyList()
    /**
     * Set from the payment id of the loaded model.
     */
    var caption: String = ""
    /**
     * Total amount of the loaded model. The info row shows it formatted, while the pay button
     * shows the first instalment.
     */
    var totalAmount: Number = 0

    /**
     * Screen state published by prepareSelectedVariant and updateLoadData. The banner CLOSE action
     * filters it in place.
     */
    val screenData = LiveDataCreator(MutableLiveData<ScheduleScreenData>())
    /**
     * Gets true when loading or paying starts. showPaymentFailure, showPaymentResult and
     * showQrSumError send false.
     */
    val loadingState = LiveDataCreator(MutableLiveData<Boolean>())
    val extraState = LiveDataCreator(MutableLiveData<String>())

    companion object {
        // Pause in milliseconds before each repeated status request after a failed one.
        private const val DELAY_MS = 5000L
        // Row ids used with toRow, so the list can tell the fixed blocks apart.
        private const val ID_SCHEDULE_HEADER_BLOCK = "SCHEDULE_HEADER"
        private const val ID_NUMBER_COMISSION = "NO_COMMISSION_BLOCK"
        private const val ID_PREMIUM_BANNER = "BLOCK_PREMIUM_BANNER"
        // Prefix for month header ids. The payment's numberOfPayment is appended, so each header
        // gets its own id, for example DATE_HEADER_3.
        private const val ID_DATE_HEADER_ROW = "DATE_HEADER_"
    }

    /**
     * Chooses between two load paths. When needUpdatePaymentId is exactly false, the
     * updated-payment-id request runs, but only if a non-blank link and a sum are present. When it
     * is true or null, including when ScheduleObject has no args, the full-way request runs.
     */
    fun loadScheduleData() {
        // The flag is read from ScheduleObject.scheduleArgs, while the link and sum come from this
        // view model's own scheduleArgs.
        val needUpdateId = ScheduleObject.scheduleArgs?.needUpdatePaymentId

        // Comparing a nullable Boolean with false sends null to the else branch.
        if (needUpdateId == false) {
            loadingState.sendEvent(true)
            val qrLink = scheduleArgs?.qrLink
            if (!qrLink.isNullOrBlank() && scheduleArgs?.sum != null) {
                viewModelScope.launch(dispatchers.ioDispatcher) {
                    onLoadDataWithUpdatedPaymentId()
                }
            }
        } else {
            loadingState.sendEvent(true)
            onLoadFullWayRequest()
        }
    }


    /**
     * Starts the first-part payment on the IO dispatcher without blocking the caller.
     */
    fun payFirstPart(parts: ScheduleVariantArg?) {
        viewModelScope.launch(dispatchers.ioDispatcher) {
            payFirstPartFlow(parts)
        }
    }

    fun pay() = onButtonPayClicked()

    fun onBackClicked() = navigationDelegate.back()

    /**
     * Sends the click event in its own coroutine, then acts on the action string of the selected
     * variant's button. A missing variant or a missing button does nothing.
     */
    fun onButtonPayClicked() {
        val localizationProvider = localizationProvider

        viewModelScope.launch(dispatchers.ioDispatcher) {
            // The helper object is invoked as a function. Because it runs in its own coroutine,
            // the event is sent alongside the actions below.
            ButtonPayClickedSendEvent(this@ScheduleViewModel)()
        }

        // Returns null when variants is empty or selectedIndex is out of range, and the method
        // then returns quietly.
        val selectedVariant = try {
            variants[selectedIndex]
        } catch (e: Exception) {
            null
        }

        if (selectedVariant == null) {
            return
        }

        val button = selectedVariant.button
        if (button != null) {
            // The raw action string from the variant button is mapped to the enum. Actions not
            // matched below fall into else and do nothing.
            when (SubscriptionButtonAction.fromStringValue(button.action)) {
                SubscriptionButtonAction.PAY_FIRST_PART -> {
                    // Loading starts before the coroutine. The flag fetch and the load run one
                    // after the other in the same coroutine.
                    loadingState.sendEvent(true)
                    viewModelScope.launch(dispatchers.ioDispatcher) {
                        ButtonPayClickedGetFlag(this@ScheduleViewModel)()
                        ButtonPayClickedLoad(this@ScheduleViewModel, selectedVariant)()
                    }
                }

                SubscriptionButtonAction.BUY_SUBSCRIPTION -> {
                    // Navigates only when the variant carries a subscription with a non-null id.
                    // The pay screen is told to return to the schedule.
                    selectedVariant.subscription?.id?.let { id ->
                        navigationDelegate.navigateTo(
                            AppScreen.SubscriptionPay(SubscriptionsPayArgs(
                                subscriptionId = id.toString(),
                                moveToScreen = ResultButtonAction.BACK_TO_SCHEDULE
                            ))
                        )
                    }
                }
                // Any exception is swallowed, for example when scheduleLists is shorter than
                // selectedIndex requires.
                SubscriptionButtonAction.BOTTOM_SHEET_SHOW -> {
                    try {
                        showSubscriptionBottomSheet(scheduleLists[selectedIndex])
                    } catch (e: Exception) {
                    }

                }

                else -> Unit
            }
        }
    }

    /**
     * Acts only when the model has a subscription with bottom-sheet data. It sends the choose
     * metric first, then opens the sheet.
     */
    private fun showSubscriptionBottomSheet(selectedScheduleModel: ScheduleListModel) {
        val subscription = selectedScheduleModel.subscriptionModel
        subscription?.bottomsheet?.let { bottomSheetData ->
            val isTrust = subscription.isRenewable
            // The metric uses the schedule list id, while the sheet below gets the subscription
            // id.
            val idSub = selectedScheduleModel.id
            sendMetric(isTrust, idSub)
            // The sheet always lists exactly two advantages, each with its own fixed drawable,
            // filled from the first and second advantage blocks.
            val subscriptionSheetArgs = SubscriptionBottomSheetArgs(
                title = localizationProvider.getString(R.string.schedule_premium_subscription_title),
                titleEnd = localizationProvider.getString(R.string.schedule_premium_subscription_title_end_id),
                description = bottomSheetData.descriptionBlock.description,
                listAdvantages = listOf(
                    AdvantageSubscription(
                        bottomSheetData.firstAdvantages.title,
                        bottomSheetData.firstAdvantages.description,
                        iconResource = R.drawable.ic_health_and_beauty
                    ),
                    AdvantageSubscription(
                        bottomSheetData.secondAdvantages.title,
                        bottomSheetData.secondAdvantages.description,
                        iconResource = R.drawable.ic_specific_colors
                    )
                ),
                titleButton = bottomSheetData.buttonBottomsheet.text,
                subscriptionId = subscription.id.toString()
            )
            // openBottomSheet is used rather than navigateTo, so the sheet is shown as a
            // dialog over the current screen and the back stack does not grow.
            navigationDelegate.openBottomSheet(
                AppScreen.SubscriptionBottomSheet(subscriptionSheetArgs)
            )
        }
    }

    private suspend fun payFirstPartFlow(parts: ScheduleVariantArg?) {
        // A null variant or one without payments returns before any request.
        if (parts?.payments?.firstOrNull() == null) return
        // The check above means runPayFirstPart always gets a variant with at least one payment.
        runPayFirstPart(parts)
    }


    /**
     * Requests the status and shows it within one runCatching, so a failure while showing also
     * counts as a failure. After the unauthorized check, any failure waits DELAY_MS and calls this
     * method again through recheckPaymentStatus.
     */
    suspend fun checkPaymentStatus(qrLink: String) {
        val result = runCatching {
            interactor.checkPaymentStatus(qrLink).let { displayPaymentStatus(it) }
        }
        result.openPinCodeOnUnauthorized(navigationDelegate)
        if (result.isFailure) {
            recheckPaymentStatus(qrLink)
        }
    }

    /**
     * Turns a successful response into a first-part error screen whenever it carries any detail.
     * On a failed request it retries after DELAY_MS through recheckPaymentStatusFor308Error.
     */
    suspend fun checkPaymentStatusFor308Error(qrLink: String) {
        val checkPaymentRequest = runCatching {
            interactor.checkPaymentStatus(qrLink)
        }
        checkPaymentRequest.onSuccess { response ->
            if (response.tsp != null || response.amount != null || response.purpose != null || response.redirectUrl != null || response.iconUrlSbp != null) {
                val statePayment = CheckPaymentStatusModel(
                    status = PaymentStatus.ERROR_PAY_FIRST_PART,
                    tsp = response.tsp,
                    amount = response.amount,
                    purpose = response.purpose,
                    redirectUrl = response.redirectUrl,
                    iconUrlSbp = response.iconUrlSbp

                )
                displayPaymentStatus(statePayment)
            } else {
                // showPaymentFailure navigates and posts to LiveData, so it is switched to the
                // main dispatcher.
                withContext(dispatchers.mainDispatcher) {
                    showPaymentFailure()
                }
            }
        }
        checkPaymentRequest.openPinCodeOnUnauthorized(navigationDelegate)
        if (checkPaymentRequest.isFailure) {
            recheckPaymentStatusFor308Error(qrLink)
        }
    }

    /**
     * Returns an empty list when amount is null. Otherwise it returns two items: the formatted
     * amount after "- ", styled by isFailed, and an image-text item. For example, amount 1500
     * gives "- " plus priceFormatter.format(1500).
     */
    private fun buildAdditionalItems(
        paymentStatus: CheckPaymentStatusModel,
        isFailed: Boolean
    ): List<ResultAdditionalItem> {
        return buildList {
            paymentStatus.amount?.let { amount ->
                val textStyle = if (isFailed) R.style.Text_H3_Total else R.style.Text_H3_Fine
                add(
                    ResultAdditionTextItem(
                        text = "- ${priceFormatter.format(amount)}",
                        style = textStyle
                    )
                )
                // Uses the icon from the response when there is one, otherwise a localized link
                // string.
                val icon = paymentStatus.iconUrlSbp
                    ?: localizationProvider.getString(R.string.result_additional_image_link_nspk_id)
                val text =
                    localizationProvider.getString(R.string.result_additional_image_link_label_id)
                add(ResultAdditionalImageTextItem(startIconLink = icon, text = text))
            }
        }
    }

    /**
     * Maps each payment status to a Result screen and sends the matching metric. Navigation then
     * happens on the main dispatcher through showPaymentResult.
     */
    private suspend fun displayPaymentStatus(paymentStatusModel: CheckPaymentStatusModel) {
        val localizationProvider = localizationProvider

        val result: AppScreen.Result? = when (paymentStatusModel.status) {
            PaymentStatus.SUCCESS -> {
                sendMetricSuccessfulFirstPayment(paymentStatusModel)
                paymentUrl = (paymentStatusModel.redirectUrl)?.replace("http://", "https://")
                val secondaryButtonText: String?
                val secondaryButtonAction: ResultButtonAction
                // Without a URL the secondary button gets no text and its action is BACK. With
                // one, it opens the URL in a web view.
                if (paymentUrl.isNullOrBlank()) {
                    secondaryButtonText = null
                    secondaryButtonAction = ResultButtonAction.BACK
                } else {
                    secondaryButtonText = localizationProvider.getString(R.string.result_secondary_button_to_pay_id)
                    secondaryButtonAction = ResultButtonAction.WEB_VIEW
                }

                AppScreen.Result(
                    ResultArgs(
                        resultColor = ResultColor.BLUE,
                        resultContentIcon = ResultContentIcon.ORDER,
                        beforeContentInfo = buildStatusItems(paymentStatusModel),
                        buttonText = localizationProvider.getString(R.string.result_main_button_success_id),
                        additionalItems = buildAdditionalItems(paymentStatusModel, isFailed = false),
                        headerText = localizationProvider.getString(R.string.successful_payment_id),
                        headerTextStyle = ResultTextStyle.LARGE_CENTER,
                        contentTextStyle = ResultTextStyle.SMALL_CENTER,
                        contentText = localizationProvider.getString(R.string.result_description_success_id),
                        backButtonAction = ResultButtonAction.ORDERS,
                        buttonAction = ResultButtonAction.ORDERS,
                        secondaryButtonText = secondaryButtonText,
                        secondaryButtonAction = secondaryButtonAction,
                        urlForNextStep = paymentUrl
                    )
                )
            }

            // Built the same way as SUCCESS, including the successful-payment metric, but with a
            // white color, a progress icon and progress texts.
            PaymentStatus.IN_PROCESS -> {
                sendMetricSuccessfulFirstPayment(paymentStatusModel)
                paymentUrl = (paymentStatusModel.redirectUrl)?.replace("http://", "https://")

                val secondaryButtonText: String?
                val secondaryButtonAction: ResultButtonAction
                if (paymentUrl.isNullOrBlank()) {
                    secondaryButtonText = null
                    secondaryButtonAction = ResultButtonAction.BACK
                } else {
                    secondaryButtonText = localizationProvider.getString(R.string.result_secondary_button_to_pay_id)
                    secondaryButtonAction = ResultButtonAction.WEB_VIEW
                }

                AppScreen.Result(
                    ResultArgs(
                        resultColor = ResultColor.WHITE,
                        resultContentIcon = ResultContentIcon.IN_PROGRESS,
                        beforeContentInfo = buildStatusItems(paymentStatusModel),
                        buttonText = localizationProvider.getString(R.string.result_main_button_progress_id),
                        additionalItems = buildAdditionalItems(paymentStatusModel, isFailed = false),
                        headerText = localizationProvider.getString(R.string.result_header_progress_id),
                        headerTextStyle = ResultTextStyle.LARGE_CENTER,
                        contentTextStyle = ResultTextStyle.SMALL_CENTER,
                        contentText = localizationProvider.getString(R.string.result_description_progress_id),
                        backButtonAction = ResultButtonAction.ORDERS,
                        buttonAction = ResultButtonAction.ORDERS,
                        secondaryButtonText = secondaryButtonText,
                        secondaryButtonAction = secondaryButtonAction,
                        urlForNextStep = paymentUrl
                    )
                )
            }
            // Both statuses share one red error screen with no next-step URL. The secondary button
            // goes back to QR scanning.
            PaymentStatus.ERROR,
            PaymentStatus.EXCEEDED_ATTEMPTS -> {
                sendMetricFailedFirstPayment(paymentStatusModel)
                AppScreen.Result(
                    ResultArgs(
                        resultColor = ResultColor.RED,
                        resultContentIcon = ResultContentIcon.ERROR,
                        beforeContentInfo = buildStatusItems(paymentStatusModel),
                        buttonText = localizationProvider.getString(R.string.result_button_backToButton_text),
                        additionalItems = buildAdditionalItems(paymentStatusModel, isFailed = true),
                        headerText = localizationProvider.getString(R.string.result_header_error_id),
                        headerTextStyle = ResultTextStyle.LARGE_CENTER,
                        contentTextStyle = ResultTextStyle.SMALL_CENTER,
                        contentText = localizationProvider.getString(R.string.result_description_error_id),
                        backButtonAction = ResultButtonAction.PAYMENT,
                        secondaryButtonText = localizationProvider.getString(R.string.try_repay_form_id),
                        secondaryButtonAction = ResultButtonAction.QR_PAYMENT_SCAN,
                        buttonAction = ResultButtonAction.PAYMENT,
                    )
                )
            }

            // Reads the selected variant and falls back to the first one. first() throws when
            // variants is empty or the variant has no payments.
            PaymentStatus.ERROR_PAY_FIRST_PART -> {
                sendMetricFailedFirstPayment(paymentStatusModel)
                val paymentVariant = try {
                    variants[selectedIndex]
                } catch (e: Exception) {
                    null
                } ?: variants.first()
                // Only numbers of four or more characters produce the card suffix. For example,
                // "1234567812345678" gives a space, the dots string, a space and "5678"; a shorter
                // or null number gives "".
                val paymentCard = paymentVariant.payments.first().panCardNumber
                    ?.takeIf { it.length >= 4 }
                    ?.let { validNumber ->
                        " ${resourcesProvider.getString(R.string.cab_text_result_dots_id)} ${validNumber.takeLast(4)}"
                    } ?: ""

                AppScreen.Result(
                    ResultArgs(
                        resultColor = ResultColor.RED,
                        resultContentIcon = ResultContentIcon.ERROR,
                        beforeContentInfo = buildStatusItems(paymentStatusModel),
                        headerText = localizationProvider.getString(R.string.tittle_payment_not_receive),
                        headerTextStyle = ResultTextStyle.LARGE_CENTER,
                        contentText = "${localizationProvider.getString(R.string.description_payment_not_receive)}$paymentCard",
                        contentTextStyle = ResultTextStyle.SMALL_CENTER,
                        buttonText = localizationProvider.getString(R.string.button_text_payment_not_receive),
                        backButtonAction = ResultButtonAction.PAYMENT,
                        secondaryButtonText = localizationProvider.getString(R.string.try_repay_form_id),
                        secondaryButtonAction = ResultButtonAction.QR_PAYMENT_SCAN,
                        buttonAction = ResultButtonAction.PAYMENT,
                        additionalItems = buildAdditionalItems(paymentStatusModel, isFailed = true),
                    )
                )
            }

            // UNKNOWN yields null, and showPaymentResult then shows the payment failure, which
            // clears the loading flag.
            PaymentStatus.UNKNOWN -> null
        }

        // Navigation and LiveData updates are made on the main dispatcher.
        withContext(dispatchers.mainDispatcher) {
            showPaymentResult(result)
        }
    }

    /**
     * Returns an empty list when tsp is null or empty. Otherwise it returns one item, with the
     * purpose on a second line when present. For example, tsp "Shop" with no purpose gives "Shop".
     */
    private fun buildStatusItems(
        paymentStatus: CheckPaymentStatusModel,
    ): List<ResultAdditionTextItem> {
        return paymentStatus.tsp?.takeIf { it.isNotEmpty() }?.let { recipient ->
            listOf(
                ResultAdditionTextItem(
                    text = "$recipient${paymentStatus.purpose?.let { "\n$it" }.orEmpty()}",
                    style = R.style.Text_P3_Standart
                )
            )
        }.orEmpty()
    }

    /**
     * Waits before the retry, so a failing request is repeated once every DELAY_MS.
     */
    private suspend fun recheckPaymentStatus(qrLink: String) {
        delay(DELAY_MS)
        checkPaymentStatus(qrLink)
    }

    private suspend fun recheckPaymentStatusFor308Error(qrLink: String) {
        delay(DELAY_MS)
        checkPaymentStatusFor308Error(qrLink)
    }

    /**
     * An IncorrectQrDataError leads to a search-style Result screen. Its main button reloads the
     * scanned link given as urlForNextStep, and its secondary and back buttons return to scanning.
     * Every other error goes to qrErrorHandler.
     */
    fun handleError(error: Throwable) {
        if (error is IncorrectQrDataError) {
            val localizationProvider = localizationProvider
            val resourcesProvider = resourcesProvider
            navigationDelegate.navigateTo(
                AppScreen.Result(
                    ResultArgs(
                        resultColor = ResultColor.BLUE,
                        resultContentIcon = ResultContentIcon.SEARCH,
                        beforeContentInfo = listOf(
                            ResultAdditionalImageTextItem(
                                startIconDrawable = R.drawable.ic_info,
                                text = resourcesProvider.getString(R.string.cab_text_scanner_obtain_address)
                            )
                        ),
                        headerText = localizationProvider.getString(R.string.cab_text_scanner_scan_error_title),
                        headerTextStyle = ResultTextStyle.LARGE_CENTER,
                        contentText = localizationProvider.getString(R.string.cab_text_scanner_scan_error_text),
                        contentTextStyle = ResultTextStyle.SMALL_CENTER,
                        buttonText = localizationProvider.getString(R.string.cab_text_scanner_repeat_scan),
                        secondaryButtonText = localizationProvider.getString(2132018211),
                        buttonStyle = ResultButtonStyle.TRANSPARENT,
                        secondaryButtonAction = ResultButtonAction.QR_PAYMENT_SCAN,
                        backButtonAction = ResultButtonAction.QR_PAYMENT_SCAN,
                        buttonAction = ResultButtonAction.SCANNED_URL_LOADING,
                        urlForNextStep = scheduleArgs?.qrLink
                    )
                )
            )
        } else {
            qrErrorHandler.handleError(error)
        }
    }

    /** A failed QR sum request of the full way: loading ends and the error is shown. */
    fun showQrSumError(error: Throwable) {
        loadingState.sendEvent(false)
        handleError(error)
    }

    /**
     * Shows the not-received screen, with the same card suffix rule as the first-part error but
     * without a secondary button, and then ends loading.
     */
    fun showPaymentFailure() {
        val localizationProvider = localizationProvider

        // Falls back to the first variant when the index is bad. first() throws if variants is
        // empty.
        val paymentVariant = try {
            variants[selectedIndex]
        } catch (e: Exception) {
            null
        } ?: variants.first()
        val paymentCard = paymentVariant.payments.first().panCardNumber
            ?.takeIf { it.length >= 4 }
            ?.let { validNumber ->
                " ${resourcesProvider.getString(R.string.cab_text_result_dots_id)} ${validNumber.takeLast(4)}"
            } ?: ""

        navigationDelegate.navigateTo(
            AppScreen.Result(
                ResultArgs(
                    resultColor = ResultColor.RED,
                    resultContentIcon = ResultContentIcon.ERROR,
                    headerText = localizationProvider.getString(R.string.tittle_payment_not_receive),
                    headerTextStyle = ResultTextStyle.LARGE_CENTER,
                    contentText = "${localizationProvider.getString(R.string.description_payment_not_receive)}$paymentCard",
                    contentTextStyle = ResultTextStyle.SMALL_CENTER,
                    buttonText = localizationProvider.getString(R.string.button_text_payment_not_receive),
                    backButtonAction = ResultButtonAction.PAYMENT,
                    buttonAction = ResultButtonAction.PAYMENT
                )
            )
        )
        loadingState.sendEvent(false)
    }

    /**
     * When scheduleArgs or its qrLink is null, no request is launched.
     */
    private fun onLoadFullWayRequest() {
        scheduleArgs?.qrLink?.let { qrLink ->
            viewModelScope.launch(dispatchers.ioDispatcher) {
                loadFullWayRequest(qrLink)
            }
        }
    }

    /**
     * The metric is sent on the IO dispatcher through the aliased top-level sendMetric of this
     * package.
     */
    fun sendMetric(
        isTrust: Boolean?,
        idSub: Long
    ) {
        viewModelScope.launch(dispatchers.ioDispatcher) {
            sendScheduleChooseMetric(isTrust, idSub)
        }
    }

    /**
     * Returns null when there is no banner or isSubscription is false, so no banner row is added
     * in either case.
     */
    private fun createSubscriptionBanner(
        banner: ScheduleSubscriptionBannerArg?,
        isSubscription: Boolean
    ): PremiumSubscriptionRow? {
        if (banner == null || !isSubscription) {
            return null
        }
        return PremiumSubscriptionRow.Data(
            titleHeader = banner.title,
            description = banner.text,
            buttonRight = PremiumSubscriptionCardView.ButtonSubscriptionData(
                buttonText = banner.button.text,
                buttonType = PremiumSubscriptionCardView.TypeOfButtonSub.TRANSPARENT_BUTTON
            ),
            rightButtonCallback = RowCallback {
                handleBannerNavigation(banner)
            },
            topMargin = resourcesProvider.getDimensionPixelSize(R.dimen.cab_default_offset),
            startMargin = resourcesProvider.getDimensionPixelSize(R.dimen.double_space),
            endMargin = resourcesProvider.getDimensionPixelSize(R.dimen.double_space)
        ).toRow(ID_PREMIUM_BANNER)
    }

    /**
     * Acts on the banner's action string, using the variant at selectedIndex where one is needed.
     * An out-of-range index means nothing is paid or opened.
     */
    private fun handleBannerNavigation(
        banner: ScheduleSubscriptionBannerArg
    ) {
        when (SubscriptionButtonAction.fromStringValue(banner.button.action)) {
            SubscriptionButtonAction.PAY_FIRST_PART -> {
                // The variant of the selected chip, whose banner is shown, is paid.
                payFirstPart(variants.getOrNull(selectedIndex))
            }

            SubscriptionButtonAction.BUY_SUBSCRIPTION -> {
                variants.getOrNull(selectedIndex)?.subscription?.id?.let { id ->
                    navigationDelegate.navigateTo(
                        AppScreen.SubscriptionPay(SubscriptionsPayArgs(
                            subscriptionId = id.toString(),
                            moveToScreen = ResultButtonAction.BACK_TO_SCHEDULE
                        ))
                    )
                }
            }

            // Both actions open the subscription details, which are told to return to the
            // schedule.
            SubscriptionButtonAction.OPEN, SubscriptionButtonAction.OPEN_OFFER -> navigationDelegate.navigateTo(
                AppScreen.SubscriptionDetails(SubscriptionDetailsArgs(ResultButtonAction.BACK_TO_SCHEDULE))
            )

            // Drops the banner from the shown items and republishes the screen data.
            SubscriptionButtonAction.CLOSE -> screenData.getValue()?.let { data ->
                screenData.setValue(data.copy(items = data.items.filterNot { it is Row && BlockPremiumBannerFilter(it) }))
            }

            else -> Unit
        }
    }

    /**
     * Replaces the screen with a single description row and a first-part caption. It is used on
     * the auto-pay path before payFirstPart runs.
     */
    private fun prepareSelectedVariant() {
        val startVariant = variants.first()
        // Uses takeLast(4) without a length check, so a number shorter than four characters
        // appears in full. For example, "12" gives the dots string followed by "12".
        val cardNumber = startVariant.payments.first().panCardNumber?.let {
            " ${resourcesProvider.getString(R.string.cab_text_result_dots_id)} ${
                it.takeLast(4)
            }"
        } ?: ""
        val text = "${
            localizationProvider.getString(R.string.text_payment_first_part)
        }$cardNumber"
        // The row id is the localized text itself.
        screenData.setValue(ScheduleScreenData(
                listOf(
                    DescriptionRow.Data(
                        text = localizationProvider.getString(R.string.id_text_payment_need_auth)
                    ).toRow(localizationProvider.getString(R.string.id_text_payment_need_auth))
                ), true, text, false
            )
        )
    }

    private fun showPaymentResult(result: AppScreen.Result?) {
        // A null result goes to the failure screen, which clears the loading flag itself.
        if (result == null) return showPaymentFailure()
        // Ends loading after navigating, so the spinner stays up until the result screen is
        // requested.
        navigationDelegate.navigateTo(result)
        loadingState.sendEvent(false)
    }

    /**
     * Replaces all variant state from the loaded model. It then either starts the first-part
     * payment at once or builds the rows, depending on userKnowAutoPayment.
     */
    internal suspend fun createData(parts: CheckPaymentModel) {
        val history = parts.scheduleList
        // A null schedule list leaves both scheduleLists and variants empty.
        scheduleLists = history.orEmpty()
        caption = parts.paymentId
        totalAmount = parts.amount
        // Each payment is greyed when its list has a subscription that is not active. A null
        // refund becomes 0.
        variants = history.orEmpty().map { scheduleList ->
            val subscription = scheduleList.subscriptionModel
            ScheduleVariantArg(
                scheduleId = scheduleList.id,
                payments = scheduleList.scheduleList.map { payment ->
                    SchedulePaymentArg(
                        id = payment.id,
                        status = payment.status,
                        refund = payment.refund ?: 0,
                        date = payment.date,
                        amount = payment.amount,
                        panCardNumber = payment.panCardNumber,
                        isGrey = subscription != null && !subscription.isActive
                    )
                },
                subscription = subscription?.let {
                    ScheduleSubscriptionArg(
                        id = it.id,
                        name = it.name,
                        isAvailable = it.isActive
                    )
                },
                subscriptionBanner = scheduleList.subscriptionBanner?.let {
                    ScheduleSubscriptionBannerArg(
                        title = it.title,
                        text = it.text,
                        button = ScheduleSubscriptionButtonArg(
                            text = it.button.text,
                            action = it.button.action.stringValue
                        )
                    )
                },
                button = scheduleList.button.let {
                    ScheduleSubscriptionButtonArg(
                        text = it.text,
                        action = it.action.stringValue
                    )
                }
            )
        }
        val args = scheduleArgs
        // Runs when the user already knows about auto payment. If selectedIndex points at a
        // variant, the placeholder screen is set on main and that variant's first part is paid. An
        // invalid index does nothing.
        if (args != null && args.userKnowAutoPayment) {
            val selectedVariant = try {
                variants[selectedIndex]
            } catch (e: Exception) {
                null
            }
            selectedVariant?.let {
                withContext(dispatchers.mainDispatcher) {
                    prepareSelectedVariant()
                }
                payFirstPart(selectedVariant)
            }
        } else {
            // CreateDataAction runs in its own coroutine, so createData returns before the rows are
            // built. A failure there does not reach the runCatching of the caller.
            viewModelScope.launch(dispatchers.mainDispatcher) {
                CreateDataAction(this@ScheduleViewModel, parts)()
            }
        }
    }

    /**
     * Builds the rows in a fixed order and publishes them: header, chip group, info text, the
     * optional banner, the payment info row, then payments with month headers. The variant comes
     * from the selectedIndex parameter, while the highlighted chip comes from the field of the
     * same name.
     */
    fun updateLoadData(
        selectedIndex: Int,
        isSubscription: Boolean,
        recipientNameTsp: String,
        bankName: String,
        iconBank: String,
        purpose: String,
        iconSbp: String,
        allPayment: List<ScheduleListModel>
    ) {
        val localizationProvider = localizationProvider
        val resourcesProvider = resourcesProvider
        val rows = mutableListOf<Row>()
        rows.add(
            DescriptionRow.Data(
                text = localizationProvider.getString(R.string.schedule_header_id),
                styleResId = R.style.Text_P2_Bold,
                verticalOffset = resourcesProvider.getDimensionPixelSize(R.dimen.cab_default_offset),
                horizontalOffset = resourcesProvider.getDimensionPixelSize(R.dimen.spacing_xl_24)
            ).toRow(ID_SCHEDULE_HEADER_BLOCK)
        )
        // Throws IndexOutOfBoundsException when the parameter is out of range for variants.
        val variantDataSet = variants[selectedIndex]
        val variantDataSetSubscription = variantDataSet.subscription
        rows.add(
            ClickableAmountPartInChipGroupRow.Data(
                listAmounts = variants.map { it.payments.size.toString() },
                horizontalOffset = resourcesProvider.getDimensionPixelSize(R.dimen.spacing_xl_24),
                isGrey = variantDataSetSubscription != null && !variantDataSetSubscription.isAvailable,
                listIconsDrawable = allPayment.map {
                    // A chip gets an icon only when its model's subscription has a parts button.
                    // Otherwise its entry is null.
                    if (it.subscriptionModel?.partsButton != null) {
                        resourcesProvider.getDrawable(2131231360)
                    } else {
                        null
                    }
                },
                chosenIndexChip = this.selectedIndex,
                // A chip whose button asks for it opens the subscription sheet; the selection
                // switches either way.
                listOnClickCallbacks = allPayment.map { scheduleModel ->
                    RowCallback(
                        UpdateLoadDataCallback(
                            scheduleModel,
                            this,
                            isSubscription,
                            recipientNameTsp,
                            bankName,
                            iconBank,
                            purpose,
                            iconSbp,
                            allPayment
                        )
                    )
                }
            ).let { ClickableAmountPartInChipGroupRow(hashcode = it.hashCode(), data = it) }
        )
        rows.add(
            DescriptionRow.Data(
                text = localizationProvider.getString(R.string.schedule_info_id),
                styleResId = R.style.Text_P3_Standart,
                verticalOffset = resourcesProvider.getDimensionPixelSize(R.dimen.spacing_m_12),
                horizontalOffset = resourcesProvider.getDimensionPixelSize(R.dimen.spacing_xl_24)
            ).toRow(ID_NUMBER_COMISSION)
        )
        createSubscriptionBanner(variantDataSet.subscriptionBanner, isSubscription)?.let { rows.add(it) }

        val paymentData = variantDataSet.payments
        // first() throws on a variant with no payments. This amount is the first instalment shown
        // on the button.
        val amount = paymentData.first().amount
        val totalAmountString = priceFormatter.format(totalAmount)
        val payAmountString = priceFormatter.format(amount)
        rows.add(
            NSPKInfoPaymentRow.Data(
                backgroundResource = R.drawable.ic_sbp,
                tspNameShop = recipientNameTsp,
                iconUrlSbp = iconSbp,
                iconBankUrl = iconBank,
                titlePurpose = localizationProvider.getString(R.string.tinkoff_pay_title_descriptions),
                purposePayment = purpose,
                titleBankRecipient = localizationProvider.getString(R.string.tinkoff_pay_title_bank),
                bankRecipient = bankName,
                titleAmount = localizationProvider.getString(R.string.tinkoff_pay_title_sum),
                amount = totalAmountString,
                marginTopInPx = resourcesProvider.getDimensionPixelSize(R.dimen.border_line_background),
                marginBottomInPx = resourcesProvider.getDimensionPixelSize(R.dimen.cab_default_offset),
                marginStartInPx = resourcesProvider.getDimensionPixelSize(R.dimen.double_space),
                marginEndInPx = resourcesProvider.getDimensionPixelSize(R.dimen.double_space)
            ).let { NSPKInfoPaymentRow(it.hashCode(), it) }
        )

        // The grey flag is taken again from the variant's current subscription availability.
        val mapperData = paymentData.map { payment ->
            val subscription = variantDataSet.subscription
            payment.copy(isGrey = subscription != null && !subscription.isAvailable)
        }
        val paymentRows = paymentRowMapper.mapAll(mapperData)
        // Month names come from the string array of the formatter's resources.
        val formatterResources = dateHeadersFormatter.resourcesProvider
        val months = formatterResources.getStringArray()

        // A month header is inserted before the first payment of every new month
        val monthsInPayment = mutableListOf<Int>()
        // Payments on 5 Mar, 20 Mar and 5 Apr give a header before 5 Mar and another before 5 Apr.
        // Only the last month seen is compared.
        val flatColumnsWithHeaders = paymentRows.flatMap { payment ->
            if (payment is PaymentRow) {
                val currentMonth = payment.data.date.monthValue

                if (monthsInPayment.isEmpty() || monthsInPayment.last() != currentMonth) {
                    monthsInPayment.add(currentMonth)
                    // monthValue runs from 1 to 12, so subtracting 1 gives an index from 0 to 11
                    // into the array.
                    val monthName = months[payment.data.date.monthValue - 1]
                    listOf(
                        DescriptionRow.Data(
                            text = monthName,
                            styleResId = R.style.Text_P3_Standart,
                            verticalOffset = formatterResources.getDimensionPixelSize(R.dimen.cab_snack_utils),
                            horizontalOffset = formatterResources.getDimensionPixelSize(R.dimen.spacing_xl_24),
                            topMargin = formatterResources.getDimensionPixelSize(R.dimen.double_space),
                        ).toRow(ID_DATE_HEADER_ROW + payment.data.numberOfPayment),
                        payment
                    )
                } else {
                    listOf(payment)
                }
            } else {
                // Rows from the mapper that are not PaymentRow are passed through without a
                // header.
                listOf(payment)
            }
        }

        rows.addAll(flatColumnsWithHeaders)

        val variantDataSetButton = variantDataSet.button
        val buttonText = variantDataSetButton?.text

        // Uses the default label plus the first instalment when the variant text is missing or
        // contains a dot. For example, "Pay" is shown as it stands.
        val buttonName = if (buttonText == null || buttonText.contains('.')) {
            "${localizationProvider.getString(R.string.schedule_button_name)} $payAmountString"
        } else {
            buttonText
        }

        // The button is shown only when the variant has a button.
        screenData.setValue(ScheduleScreenData(rows, variantDataSetButton != null, buttonName, false))
    }

    /**
     * Metrics are sent in their own IO coroutine, so building the result screen does not wait for
     * them.
     */
    private fun sendMetricFailedFirstPayment(parts: CheckPaymentStatusModel) {
        viewModelScope.launch(dispatchers.ioDispatcher) {
            sendFailedPaymentMetric(parts)
        }
    }

    private fun sendMetricSuccessfulFirstPayment(logerParts: CheckPaymentStatusModel) {
        viewModelScope.launch(dispatchers.ioDispatcher) {
            sendSuccessfulPaymentMetric(logerParts)
        }
    }
}
