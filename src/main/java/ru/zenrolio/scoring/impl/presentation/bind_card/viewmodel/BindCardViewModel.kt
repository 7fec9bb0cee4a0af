/*
 * Runs a card-binding and scoring flow. onLoadData starts startBindCardProcedureSelection.
 * Depending on the BindCardMode in args, that path either asks for a bind URL directly (the CHANGE
 * modes) or sends scoring data first. It then opens the returned URL in a web view, or falls
 * through to a scoring status check. After the web view opens, the bind status is polled every
 * GET_STATUS_DELAY ms until a final status arrives, and a pending scoring status is polled the
 * same way. args acts as the state switch: it is cleared once a URL request succeeds, the polling
 * paths continue only while it is null, and onLoadData restarts the procedure only while it is
 * set. Failures are routed by exception type and mode to result screens, the PIN-code login root
 * or a delayed retry, with metric calls along the way.
 */
package ru.zenrolio.scoring.impl.presentation.bind_card.viewmodel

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
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.logs.core.PartialLogger
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.model.core.ScoringStatus
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.InterceptTypeBindCard
import ru.zenrolio.navigation.core.InterceptTypeChangeCard
import ru.zenrolio.navigation.core.InterceptTypeSubscriptionDetails
import ru.zenrolio.navigation.core.InterceptTypeSubscriptionPay
import ru.zenrolio.navigation.core.InterceptTypeSubscriptionPayChangeCard
import ru.zenrolio.navigation.core.InterceptUrlType
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.navigation.core.Tab
import ru.zenrolio.network.core.BindCardError
import ru.zenrolio.network.core.BindCardGetStatusError
import ru.zenrolio.network.core.BindCardOpenapiError
import ru.zenrolio.network.core.ClientUnauthorizedError
import ru.zenrolio.network.core.DefaultNetworkError
import ru.zenrolio.network.core.ErrorCode502
import ru.zenrolio.network.core.ErrorCode509
import ru.zenrolio.network.core.ErrorCode999
import ru.zenrolio.network.core.FailedSendingScoringDataError
import ru.zenrolio.network.core.ScoringAlreadyApprovedError
import ru.zenrolio.network.core.ScoringAlreadyRejectedError
import ru.zenrolio.network.core.ScoringAlreadyRequestedError
import ru.zenrolio.network.core.SmsVerificationNotCheckedError
import ru.zenrolio.orders.api.OrdersProvider
import ru.zenrolio.payments.api.PaymentsProvider
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.result.api.ResultArgs
import ru.zenrolio.result.api.ResultButtonAction
import ru.zenrolio.result.api.ResultColor
import ru.zenrolio.result.api.ResultContentIcon
import ru.zenrolio.result.api.ResultNewArgs
import ru.zenrolio.result.api.ResultTextStyle
import ru.zenrolio.scoring.api.BindCardArgs
import ru.zenrolio.scoring.api.BindCardMode
import ru.zenrolio.scoring.impl.R
import ru.zenrolio.scoring.impl.data.repository.model.BindCardResultModel
import ru.zenrolio.scoring.impl.data.repository.model.ScoringStatusModel
import ru.zenrolio.scoring.impl.data.repository.model.ScoringStatusPendingModel
import ru.zenrolio.scoring.impl.domain.BindCardInteractor
import ru.zenrolio.scoring.impl.presentation.bind_card.model.BindCardScreenData

/**
 * Holds no screen state besides screenLiveData, args and lastBindCardMode. Most of the flow lives
 * in extension functions on this class, declared in the companion object. They are reachable
 * unqualified from inside the class because the companion is an implicit receiver there.
 */
internal class BindCardViewModel(
    private val interactor: BindCardInteractor,
    val localizationProvider: LocalizationProvider,
    private val configProvider: ConfigProvider,
    private val logger: PartialLogger,
    val navigationDelegate: NavigationDelegate,
    private val dispatchers: DispatchersContainer,
    private val priceFormatter: PriceFormatter,
    private val paymentsProvider: PaymentsProvider,
    private val ordersProvider: OrdersProvider,
    val resourcesProvider: ResourcesProvider,
    val metricsWrapperProvider: MetricsWrapperProvider,
) : ViewModel() {

    /**
     * Written only by onLoadData in the shown code. Each load, and each delayed retry through
     * onLoadData, replaces it with a fresh default BindCardScreenData.
     */
    val screenLiveData = LiveDataCreator(MutableLiveData<BindCardScreenData>())

    /**
     * Carries the mode and subscription id for the pending run, and null means none is pending. It
     * is set only through setArgs and cleared by sendScoring and bindCard after a successful URL
     * request. Both polling paths depend on that cleared state.
     */
    var args: BindCardArgs? = null
        private set

    /**
     * Copied from args just before args is cleared, so the CardNotBoundError branch can still
     * choose a screen after args is gone. It stays null if args was already null at that moment.
     */
    private var lastBindCardMode: BindCardMode? = null

    /**
     * Setting args while checkBindCardStatusRequest is polling ends that loop at its next check,
     * because the loop runs only while args is null.
     */
    fun setArgs(args: BindCardArgs) {
        this.args = args
    }

    /**
     * Resetting the screen data always happens. The procedure itself starts only when args is set,
     * so a call made after args was cleared just resets the screen.
     */
    fun onLoadData() {
        screenLiveData.setValue(BindCardScreenData())
        if (args != null) {
            viewModelScope.launch(dispatchers.ioDispatcher) {
                startBindCardProcedureSelection(this@BindCardViewModel)
            }
        }
    }

    fun checkScoringStatus() {
        // Falls back to CREATE when args is null. After sendScoring clears args and lands here,
        // the status check therefore runs with CREATE, which only affects error navigation.
        val bindCardMode = args?.mode ?: BindCardMode.CREATE
        viewModelScope.launch(dispatchers.ioDispatcher) {
            checkScoringStatusRequest(bindCardMode)
        }
    }

    /**
     * The polling started here makes requests only while args is null. If args is set, the loop
     * body is skipped and only the finish message is logged.
     */
    fun checkBindCardStatus() {
        val bindCardMode = args?.mode ?: BindCardMode.CREATE
        logger.logTagged(TAG, "bindCardMode = '${bindCardMode.name}'")
        viewModelScope.launch(dispatchers.ioDispatcher) {
            checkBindCardStatusRequest(bindCardMode)
        }
    }

    /**
     * Sends scoring data, then opens the bind URL or checks the scoring status. Exceptions thrown
     * inside the onSuccess or onFailure blocks are not caught by this runCatching and propagate to
     * the caller.
     */
    suspend fun sendScoring(interceptTypeData: InterceptUrlType) {
        val bindCardMode = args?.mode ?: BindCardMode.CREATE
        val result = runCatching {
            val bindCardConfig = fetchBindCardConfig(bindCardMode)
            val getStatusConfig = configProvider.getConfigValue(R.string.config_get_scoring_status)
            // Both config values are read before the request, so a failing config read lands in
            // onFailure just like a failing request.
            val response = interactor.sendScoringData(
                bindCardConfig = bindCardConfig,
                getStatusConfig = getStatusConfig,
            )
            // The second element is the back URL from fetchBindCardConfig, which onSuccess
            // destructures under the name backUrl.
            response to bindCardConfig
        }.onSuccess { (response, backUrl) ->
            val bindUrl = response.bindUrl
            metricsWrapperProvider.getFlag(
                resourcesProvider.getString(R.string.event_scoring_call_get_bind_url_process),
                false,
            )
            // Order matters: the mode must be copied before args is cleared, or lastBindCardMode
            // would always be null.
            lastBindCardMode = args?.mode
            args = null
            logger.logTagged(TAG, "bestPayUrl = $bindUrl")
            logger.logTagged(TAG, "backUrl = $backUrl")
            // The web view opens only when the response says binding is required and supplies a
            // URL. In every other case the scoring status is checked directly.
            if (response.isBindRequired && bindUrl != null) {
                withContext(dispatchers.mainDispatcher) {
                    this@BindCardViewModel.openBindCardUrl(
                        bindUrl = bindUrl,
                        backUrl = backUrl,
                        interceptTypeData = interceptTypeData,
                    )
                }
            } else {
                checkScoringStatus()
            }

        }.onFailure { throwable ->
            withContext(dispatchers.mainDispatcher) {
                // args is not cleared on failure. A BindCardGetStatusError retry through
                // onLoadData therefore restarts the procedure with the same mode.
                handleSendScoringError(bindCardMode, throwable)
            }
        }

        // The whole Result, including a failure already routed above, is also handed to
        // openPinCodeOnUnauthorized together with the navigation delegate.
        result.openPinCodeOnUnauthorized(
            navigationDelegate = navigationDelegate,
        )
    }

    /**
     * Used for the CHANGE modes. It skips scoring and asks the interactor for a bind URL directly.
     */
    suspend fun bindCard(interceptTypeData: InterceptUrlType) {
        val bindCardMode = args?.mode ?: BindCardMode.CREATE
        val result = runCatching {
            val backUrl = fetchBindCardConfig(bindCardMode)
            // No isBindRequired flag is consulted here. A non-null URL alone decides whether the
            // web view opens.
            val bestPayUrl = interactor.getBindCardUrl().url
            bestPayUrl to backUrl
        }.onSuccess { (bestPayUrl, backUrl) ->
            metricsWrapperProvider.getFlag(
                resourcesProvider.getString(R.string.event_scoring_call_get_bind_url_process),
                false,
            )
            lastBindCardMode = args?.mode
            args = null
            logger.logTagged(TAG, "bestPayUrl = $bestPayUrl")
            logger.logTagged(TAG, "backUrl = $backUrl")
            if (bestPayUrl != null) {
                withContext(dispatchers.mainDispatcher) {
                    this@BindCardViewModel.openBindCardUrl(
                        bindUrl = bestPayUrl,
                        backUrl = backUrl,
                        interceptTypeData = interceptTypeData,
                    )
                }
            } else {
                checkScoringStatus()
            }

        }.onFailure { throwable ->
            withContext(dispatchers.mainDispatcher) {
                // Failures skip handleSendScoringError's type routing and go straight to
                // mode-based navigation. For example, a ClientUnauthorizedError in CHANGE mode
                // shows the generic bind-card error result. In CHANGE_FROM_SUBSCRIPTIONS mode it
                // reaches handleBindCardError, which opens the PIN-code login root.
                selectBindCardErrorNavigationWithMetricSending(throwable, bindCardMode)
            }
        }

        result.openPinCodeOnUnauthorized(
            navigationDelegate = navigationDelegate,
        )
    }

    /**
     * Maps every mode to one of two back-URL config keys, one for creating and one for changing a
     * card. This is a when expression without else, so a new BindCardMode entry will not compile
     * until it is placed in one group.
     */
    private suspend fun fetchBindCardConfig(bindCardMode: BindCardMode): String = when (bindCardMode) {
        BindCardMode.CREATE,
        BindCardMode.CREATE_FROM_SUBSCRIPTIONS,
        BindCardMode.CREATE_FROM_SUBSCRIPTIONS_DETAILS,
            -> configProvider.getConfigValue(R.string.config_bind_card_return_back_create)

        BindCardMode.CHANGE,
        BindCardMode.CHANGE_FROM_SUBSCRIPTIONS,
            -> configProvider.getConfigValue(R.string.config_bind_card_return_back_change)
    }

    companion object {

        /**
         * Tag used for every log line in this flow.
         */
        const val TAG = "plait_bind_card"

        /**
         * Milliseconds between status polls, before checking whether the web view flow finished,
         * and before the retries on pending or get-status errors.
         */
        const val GET_STATUS_DELAY = 5000L

        /**
         * Lives in the companion, so it is shared by every instance of this view model. It is
         * reset by startBindCardProcedureSelection, set by markRequestFinished and read by
         * openBindCardUrl after its delay.
         */
        var bindRequestFinished = false

        /**
         * Polls the bind status until checkBindCardUrl reports a final result. There is no attempt
         * cap: the loop ends on a final status, when args becomes non-null, or when the coroutine
         * is cancelled during delay. The back URL is fetched again on every iteration.
         */
        suspend fun BindCardViewModel.checkBindCardStatusRequest(bindCardMode: BindCardMode) {
            while (args == null) {
                val bindCardBackUrl = fetchBindCardConfig(bindCardMode)
                logger.logTagged(TAG, "bindCardBackUrl = $bindCardBackUrl")
                val shouldStopLoop = checkBindCardUrl(bindCardBackUrl)
                if (shouldStopLoop) break
                logger.logTagged(TAG, "delay before next check")
                delay(GET_STATUS_DELAY)
            }
            logger.logTagged(TAG, "checkBindCardStatus() finished")
        }

        /**
         * Returns true when polling should stop. FirstRequest and MiddleRequest return false and
         * keep the loop going. LastRequest and CardNotBoundError both count as finished, mark the
         * shared flag and send the same success metric.
         */
        suspend fun BindCardViewModel.checkBindCardUrl(bindCardBackUrl: String): Boolean {
            return when (val statusModel = interactor.getBindCardStatus()) {
                is BindCardResultModel.FirstRequest -> {
                    logger.logTagged(TAG, "first GET request, process not started...")
                    false
                }

                is BindCardResultModel.MiddleRequest -> {
                    logger.logTagged(TAG, "GET in progress...")
                    false
                }

                is BindCardResultModel.LastRequest -> {
                    // Only logs the bind data fields. No navigation happens on this success path.
                    val bindCardData = statusModel.bindCardData
                    logger.logTagged(TAG, "GET request end, process finished")
                    logger.logTagged(TAG, "orderId = ${bindCardData.orderId}")
                    logger.logTagged(TAG, "currencyId = ${bindCardData.currencyId}")
                    logger.logTagged(TAG, "state = ${bindCardData.state}")
                    logger.logTagged(TAG, "transactionId = ${bindCardData.transactionId}")
                    markRequestFinished()
                    sendGetStatusSuccessMetric()
                    true
                }

                is BindCardResultModel.CardNotBoundError -> {
                    logger.logTagged(TAG, "GET request end with CardNotBoundError error state")
                    // Switches to the main dispatcher because this branch navigates. The flag is
                    // set inside that block, before navigation is queued.
                    withContext(dispatchers.mainDispatcher) {
                        markRequestFinished()
                        sendGetStatusSuccessMetric()
                        // After a card fails to bind, a screen chosen by the mode they started in
                        // is queued with addDeepLinkToPendingQueue (it opens only when the queue
                        // runs). CHANGE_FROM_SUBSCRIPTIONS runs the queued commands instead.
                        when (args?.mode ?: lastBindCardMode) {
                            BindCardMode.CREATE -> navigationDelegate.addDeepLinkToPendingQueue(AppScreen.BottomNavigation.forTab(Tab.PAYMENTS))
                            BindCardMode.CHANGE,
                            BindCardMode.CREATE_FROM_SUBSCRIPTIONS,
                            BindCardMode.CREATE_FROM_SUBSCRIPTIONS_DETAILS,
                                -> navigationDelegate.addDeepLinkToPendingQueue(AppScreen.SubscriptionList())

                            BindCardMode.CHANGE_FROM_SUBSCRIPTIONS -> navigationDelegate.executeDeepLinkPendingCommands()

                            // Reached only when no mode was recorded, and performs no
                            // navigation.
                            null -> Unit
                        }
                    }
                    true
                }
            }
        }

        /**
         * Sent for both a bound card and a CardNotBoundError, so it records that a final status
         * arrived, not that binding succeeded.
         */
        suspend fun BindCardViewModel.sendGetStatusSuccessMetric() {
            run {
                metricsWrapperProvider.sendEvent(
                    resourcesProvider.getString(R.string.event_scoring_success_get_bind_status),
                )
            }
        }

        /**
         * Both callers invoke this on the main dispatcher. After opening the web view it waits
         * GET_STATUS_DELAY. If no final status has set bindRequestFinished by then, it starts
         * polling from here.
         */
        suspend fun BindCardViewModel.openBindCardUrl(
            interceptTypeData: InterceptUrlType,
            bindUrl: String,
            backUrl: String,
        ) {
            run {
                openBindCardWebView(bindUrl, backUrl, interceptTypeData)
                delay(GET_STATUS_DELAY)
                // если с момента открытия WebView для добавления карты спустя 5000 мс
                // не случилось нового превращения активности из stopped в started,
                // 1. проверим параметры метода onResume()
                // 2. сразу после этого получим и обработаем статус с бэка
                // а если случилось, то значит связь сACS нашим бэком произошла
                // не будет ни запросов к бэку ни метода checkBindCardStatus()
                if (bindRequestFinished.not()) {
                    logger.logTagged(TAG, "first GET request, process not started...")
                    logger.logTagged(TAG, "Maybe WebView closed immediately")
                    // The caller cleared args before this point. Polling therefore normally starts
                    // here with args null, and the loop can run.
                    checkBindCardStatusRequest(args?.mode ?: BindCardMode.CREATE)
                }
            }
        }

        /**
         * Setting the flag makes a pending openBindCardUrl skip its fallback polling once its
         * delay ends.
         */
        fun BindCardViewModel.markRequestFinished() {
            logger.logTagged(
                tag = TAG,
                message = "GET request end, process finished",
            )
            bindRequestFinished = true
        }

        /**
         * Handles one scoring status response. A pending-type model schedules another check,
         * APPROVED and DENIED show a result, a PENDING status inside ScoringStatusModel is treated
         * as an error, and any other status does nothing.
         */
        suspend fun BindCardViewModel.checkScoringStatusRequest(bindCardMode: BindCardMode) {
            when (val statusModel = interactor.getScoringStatus()) {
                is ScoringStatusPendingModel -> {
                    logger.logTagged(TAG, "is ScoringStatusPendingModel")
                    // onLoadData relaunches the procedure only when args is non-null; otherwise the
                    // status is checked again.
                    delay(GET_STATUS_DELAY)
                    onLoadData()
                    // The next check is launched as a new coroutine instead of being called
                    // directly, so this call returns and the chain continues only while args stays
                    // null.
                    if (args == null) viewModelScope.launch(dispatchers.ioDispatcher) {
                        checkScoringStatusRequest(bindCardMode)
                    }
                }

                is ScoringStatusModel -> {
                    when (statusModel.scoringStatus) {
                        ScoringStatus.APPROVED,
                        ScoringStatus.DENIED,
                            -> {
                            logger.logTagged(TAG, "is ScoringStatusModel")
                            // The metric is sent on the current dispatcher before switching to
                            // main for the screen.
                            showScoringStatus(statusModel)
                            withContext(dispatchers.mainDispatcher) {
                                if (statusModel.scoringStatus == ScoringStatus.APPROVED) showApprovedResult()
                                else showScoringErrorResult(statusModel)
                            }
                        }

                        ScoringStatus.PENDING -> {
                            logger.logTagged(TAG, "is PENDING")
                            withContext(dispatchers.mainDispatcher) {
                                // Example: in CREATE mode this FailedSendingScoringDataError gets
                                // no metric flag and leads to showBindCardErrorResult. In
                                // CHANGE_FROM_SUBSCRIPTIONS mode it reaches handleBindCardError
                                // and its generic card-error ResultNew screen.
                                selectBindCardErrorNavigationWithMetricSending(
                                    FailedSendingScoringDataError(message = statusModel.scoringStatus.stringValue),
                                    bindCardMode,
                                )
                            }
                        }

                        else -> Unit
                    }
                }
            }
        }

        /**
         * Only called with APPROVED or DENIED in the shown code, so DENIED falls into the else
         * branch and sends the canceled event. Example: APPROVED with score 720 and
         * needsConfirmation null sends the approved event with the score "720" and the false
         * confirmation value.
         */
        suspend fun BindCardViewModel.showScoringStatus(result: ScoringStatusModel) {
            val scoringStatus = result.scoringStatus

            val metricEvent = when (scoringStatus) {
                ScoringStatus.APPROVED -> resourcesProvider.getString(R.string.event_scoring_return_status_approved)
                ScoringStatus.PENDING -> resourcesProvider.getString(R.string.event_scoring_return_status_in_progress)
                else -> resourcesProvider.getString(R.string.event_scoring_return_status_canceled)
            }

            val params = mutableMapOf<String, String>()

            if (scoringStatus == ScoringStatus.APPROVED || scoringStatus == ScoringStatus.DENIED) {
                result.score?.let { score ->
                    val scoreParam = resourcesProvider.getString(R.string.param_score)
                    params[scoreParam] = score.toString()
                }

                val confirmationParam = resourcesProvider.getString(R.string.param_need_confirmation)
                // Only an exact true gives the true value. Both false and null give the false
                // value.
                params[confirmationParam] = when (result.needsConfirmation) {
                    true -> resourcesProvider.getString(R.string.param_need_confirmation_true)
                    else -> resourcesProvider.getString(R.string.param_need_confirmation_false)
                }
            }

            metricsWrapperProvider.sendEventWithParams(metricEvent, params, true)
        }

        /**
         * Both the main button and back lead to the payment action. The local args shadows the
         * view model property of the same name.
         */
        fun BindCardViewModel.showBindCardErrorResult() {
            val args = ResultArgs(
                resultColor = ResultColor.RED,
                resultContentIcon = ResultContentIcon.ERROR,
                headerText = localizationProvider.getString(R.string.scoring_bind_card_result_title),
                contentText = localizationProvider.getString(R.string.scoring_bind_card_result_message_1),
                headerTextStyle = ResultTextStyle.LARGE_CENTER,
                contentTextStyle = ResultTextStyle.SMALL_CENTER,
                buttonText = localizationProvider.getString(R.string.scoring_bind_card_result_action_title),
                buttonAction = ResultButtonAction.PAYMENT,
                backButtonAction = ResultButtonAction.PAYMENT,
            )
            navigationDelegate.navigateTo(AppScreen.Result(args = args))
        }

        /**
         * Takes the view model as a parameter instead of being an extension. It runs on the IO
         * dispatcher from onLoadData.
         */
        suspend fun startBindCardProcedureSelection(viewModel: BindCardViewModel) {
            // Reset happens before any request, so a flag left over from an earlier run cannot
            // suppress openBindCardUrl's fallback polling.
            bindRequestFinished = false
            val bindCardMode = viewModel.args?.mode ?: BindCardMode.CREATE
            // Each mode maps to its own intercept type. The subscription modes pass subscriptionId
            // along even when it is null.
            val interceptTypeData = when (bindCardMode) {
                BindCardMode.CREATE -> InterceptTypeBindCard(Unit)
                BindCardMode.CREATE_FROM_SUBSCRIPTIONS -> {
                    val id = viewModel.args?.subscriptionId
                    InterceptTypeSubscriptionPay(id = id)
                }

                BindCardMode.CREATE_FROM_SUBSCRIPTIONS_DETAILS -> InterceptTypeSubscriptionDetails(Unit)
                BindCardMode.CHANGE -> InterceptTypeChangeCard(Unit)
                BindCardMode.CHANGE_FROM_SUBSCRIPTIONS -> {
                    val id = viewModel.args?.subscriptionId
                    InterceptTypeSubscriptionPayChangeCard(
                        id = id
                    )
                }
            }

            // Swallows anything that escapes sendScoring or bindCard, such as exceptions thrown
            // inside their onSuccess blocks, and discards the result.
            runCatching {
                val isChangeCard =
                    listOf<BindCardMode>(BindCardMode.CHANGE, BindCardMode.CHANGE_FROM_SUBSCRIPTIONS)
                        .any { it == bindCardMode }
                if (isChangeCard) viewModel.bindCard(interceptTypeData)
                else viewModel.sendScoring(interceptTypeData)
            }
        }

        /**
         * Routes sendScoring failures by type. BindCardGetStatusError is in the first group, and
         * in that group it leads to a delayed restart instead of a screen.
         */
        suspend fun BindCardViewModel.handleSendScoringError(
            bindCardMode: BindCardMode,
            e: Throwable,
        ) {
            logger.logTagged(TAG, "exception: ${e.message}")
            // The first group is matched by type. The ScoringAlready errors go to their result
            // screens. Other errors produce no navigation here.
            when (e) {
                is FailedSendingScoringDataError,
                is BindCardOpenapiError,
                is BindCardGetStatusError,
                is BindCardError,
                is SmsVerificationNotCheckedError,
                is ErrorCode502,
                is ErrorCode509,
                is ErrorCode999,
                is DefaultNetworkError,
                    -> {
                    selectBindCardErrorNavigationWithMetricSending(e, bindCardMode)
                }

                is ClientUnauthorizedError -> {
                    navigationDelegate.newRootScreen(
                        screen = AppScreen.LoginWithPinCode()
                    )
                }

                is ScoringAlreadyRequestedError,
                is ScoringAlreadyApprovedError,
                is ScoringAlreadyRejectedError,
                    -> handleBindCardError(e)

                else -> Unit
            }
        }

        /**
         * Entry point for error navigation. BindCardGetStatusError never navigates; it waits
         * GET_STATUS_DELAY and calls onLoadData. That restarts the procedure only if args is still
         * set, otherwise it just resets the screen data.
         */
        suspend fun BindCardViewModel.selectBindCardErrorNavigationWithMetricSending(
            exception: Throwable,
            bindCardMode: BindCardMode,
        ) {
            if (exception is BindCardGetStatusError) {
                delay(GET_STATUS_DELAY)
                onLoadData()
                return
            }

            // BindCardError and BindCardOpenapiError report the general error key through getFlag.
            // Other types go straight to navigation.
            when (exception) {
                is BindCardError,
                is BindCardOpenapiError,
                    -> {
                    val key = resourcesProvider.getString(R.string.event_scoring_error_general)
                    metricsWrapperProvider.getFlag(
                        key = key,
                        flag = false,
                    )
                }

                else -> Unit
            }

            selectBindCardErrorNavigation(exception, bindCardMode)
        }

        suspend fun BindCardViewModel.selectBindCardErrorNavigation(
            exception: Throwable,
            bindCardMode: BindCardMode,
        ) {
            // Switches to main before navigating, because some callers arrive here on the IO
            // dispatcher.
            withContext(dispatchers.mainDispatcher) {
                selectBindCardErrorNavigationOnMain(bindCardMode, exception)
            }
        }

        /**
         * Picks the screen by mode only. The two subscription-based modes listed first get
         * type-specific ResultNew screens through handleBindCardError. CREATE,
         * CREATE_FROM_SUBSCRIPTIONS and CHANGE always get the generic bind-card error result,
         * whatever the exception type.
         */
        fun BindCardViewModel.selectBindCardErrorNavigationOnMain(
            bindCardMode: BindCardMode,
            exception: Throwable
        ) {
            when (bindCardMode) {
                BindCardMode.CHANGE_FROM_SUBSCRIPTIONS,
                BindCardMode.CREATE_FROM_SUBSCRIPTIONS_DETAILS,
                    -> {
                    handleBindCardError(exception)
                }

                BindCardMode.CREATE,
                BindCardMode.CREATE_FROM_SUBSCRIPTIONS,
                BindCardMode.CHANGE,
                    -> {
                    showBindCardErrorResult()
                }
            }
        }

        /**
         * Maps an exception to a ResultNew screen or the PIN-code login root. Types not listed,
         * for example BindCardGetStatusError or an unexpected runtime exception, produce no
         * navigation.
         */
        fun BindCardViewModel.handleBindCardError(e: Throwable) {
            when (e) {
                is ClientUnauthorizedError -> {
                    navigationDelegate.newRootScreen(
                        screen = AppScreen.LoginWithPinCode()
                    )
                }

                is FailedSendingScoringDataError,
                is BindCardOpenapiError,
                is BindCardError,
                is SmsVerificationNotCheckedError,
                is ErrorCode502,
                is ErrorCode509,
                is ErrorCode999,
                is DefaultNetworkError,
                    -> {
                    // The flag is sent in a separate coroutine, so navigation below does not wait
                    // for it.
                    if (e is BindCardError) viewModelScope.launch {
                        sendBindCardErrorFlag()
                    }
                    if (e is BindCardOpenapiError) viewModelScope.launch {
                        sendBindCardErrorFlag()
                    }
                    val args = ResultNewArgs(
                        resultContentIcon = ResultContentIcon.ERROR,
                        title = localizationProvider.getString(R.string.scoring_card_error_1),
                        buttonText = null,
                        description = localizationProvider.getString(R.string.scoring_card_error_3),
                        closeButtonAction = ResultButtonAction.PAYMENT,
                        buttonAction = ResultButtonAction.PAYMENT,
                    )
                    // All ResultNew screens built here send both the close and main buttons to the
                    // payment action.
                    navigationDelegate.navigateTo(AppScreen.ResultNew(args))
                }

                is ScoringAlreadyRequestedError -> {
                    val args = ResultNewArgs(
                        resultContentIcon = ResultContentIcon.IN_PROGRESS,
                        title = localizationProvider.getString(R.string.scoring_check_scoring_in_progress_title),
                        buttonText = null,
                        description = localizationProvider.getString(R.string.scoring_check_scoring_in_progress_description),
                        closeButtonAction = ResultButtonAction.PAYMENT,
                        buttonAction = ResultButtonAction.PAYMENT,
                    )
                    navigationDelegate.navigateTo(AppScreen.ResultNew(args))
                }

                is ScoringAlreadyRejectedError -> {
                    val args = ResultNewArgs(
                        resultContentIcon = ResultContentIcon.ERROR,
                        title = localizationProvider.getString(R.string.scoring_check_scoring_rejected_title),
                        buttonText = localizationProvider.getString(R.string.scoring_check_scoring_rejected_action),
                        description = localizationProvider.getString(R.string.scoring_check_scoring_rejected_description),
                        closeButtonAction = ResultButtonAction.PAYMENT,
                        buttonAction = ResultButtonAction.PAYMENT,
                    )
                    navigationDelegate.navigateTo(AppScreen.ResultNew(args))
                }

                is ScoringAlreadyApprovedError -> {
                    val args = ResultNewArgs(
                        resultContentIcon = ResultContentIcon.APPROVED,
                        title = localizationProvider.getString(R.string.scoring_check_scoring_approved_title),
                        buttonText = null,
                        description = localizationProvider.getString(R.string.scoring_check_scoring_approved_description),
                        closeButtonAction = ResultButtonAction.PAYMENT,
                        buttonAction = ResultButtonAction.PAYMENT,
                    )
                    navigationDelegate.navigateTo(AppScreen.ResultNew(args))
                }

                else -> Unit
            }
        }

    }
}
