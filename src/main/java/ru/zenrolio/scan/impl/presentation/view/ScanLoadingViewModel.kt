/*
 * Runs the loading screen shown after a QR link is scanned or opened from a deeplink. It asks the
 * repository for the payment data behind the link, then moves on to manual sum entry, the schedule
 * screen or an error screen. Control flows from onLoadData through onLoadDataAction, which starts
 * an IO coroutine, into loadingData, which switches to the main dispatcher to navigate. Failures
 * are passed to handleFailureOnScan, which maps each error type to a metrics reason and a screen.
 * The shared resultShown flag makes a later onLoadData pop to root instead of loading again, and
 * args must be assigned before onLoadData runs.
 */
package ru.zenrolio.scan.impl.presentation.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.extensions.core.openPinCodeOnUnauthorized
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.network.core.ClientUnauthorizedError
import ru.zenrolio.network.core.ErrorCode502
import ru.zenrolio.network.core.IncorrectQrDataError
import ru.zenrolio.network.core.IncorrectQrDataOperationInProcessError
import ru.zenrolio.network.core.IncorrectQrScannedError
import ru.zenrolio.network.core.PaymentExpiredError
import ru.zenrolio.network.core.QrCodeExpiredError
import ru.zenrolio.network.core.QrHandlingFailedError
import ru.zenrolio.network.core.QrUnavailableError
import ru.zenrolio.qr.api.QrErrorHandler
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.result.api.ResultAdditionTextItem
import ru.zenrolio.result.api.ResultAdditionalImageTextItem
import ru.zenrolio.result.api.ResultArgs
import ru.zenrolio.result.api.ResultButtonAction
import ru.zenrolio.result.api.ResultButtonStyle
import ru.zenrolio.result.api.ResultColor
import ru.zenrolio.result.api.ResultContentIcon
import ru.zenrolio.result.api.ResultTextStyle
import ru.zenrolio.scan.api.ManualSumArgs
import ru.zenrolio.scan.api.ScanLoadingArgs
import ru.zenrolio.scan.api.ScanResultArgs
import ru.zenrolio.scan.api.ScanResultMode
import ru.zenrolio.scan.impl.R
import ru.zenrolio.scan.impl.domain.QrScannedErrorReason
import ru.zenrolio.scan.impl.domain.QrScannedMethod
import ru.zenrolio.scan.impl.domain.QrScannedStatus
import ru.zenrolio.scan.impl.domain.ScanLoadingInteractor
import ru.zenrolio.schedule.api.ScheduleArgs

/**
 * ViewModel экрана загрузки после сканирования ссылки
 */
internal class ScanLoadingViewModel(
    private val interactor: ScanLoadingInteractor,
    private val navigationDelegate: NavigationDelegate,
    private val qrErrorHandler: QrErrorHandler,
    private val dispatchers: DispatchersContainer,
    private val localizationProvider: LocalizationProvider,
    private val resourcesProvider: ResourcesProvider,
    private val metricsWrapperProvider: MetricsWrapperProvider,
) : ViewModel() {

    /**
     * Starts false, and both the success and failure paths set it to false again before
     * navigating; nothing in this class sets it to true.
     */
    val loadingState = LiveDataCreator(MutableLiveData(false))

    val resultData = LiveDataCreator(MutableLiveData<String>())
    /**
     * Becomes true once any outcome has been reached, whether navigation or error handling;
     * onLoadData reads it to decide between loading and leaving.
     */
    private var resultShown: Boolean = false

    /**
     * Must be set by the screen before onLoadData, otherwise reading args.qrLink throws; only
     * qrLink and isFromDeeplink are read here.
     */
    lateinit var args: ScanLoadingArgs

    /**
     * Called on the IO dispatcher. Everything inside runCatching, including the metrics call and
     * the navigation on the main thread, sends any thrown error to the same failure path.
     */
    private suspend fun loadingData(scanResult: String, method: QrScannedMethod) {
        kotlin.runCatching {
            // The repository call happens first, so a network or QR error skips both the qr_pushed
            // event and the success event.
            val qrInfo = interactor.repository.getQrSum(scanResult)
            // Sent only after the repository call succeeds, with the raw scanned link as the
            // single parameter.
            metricsWrapperProvider.sendEventWithParams("qr_pushed", mapOf("qr_link" to scanResult), false)
            // Переходим на главном потоке
            withContext(dispatchers.mainDispatcher) {
                // Set before navigating, so that coming back to this screen ends in popToRoot
                // rather than a second request.
                resultShown = true
                // <B>Если Нет типа "сумма"</B>
                if (qrInfo.sum == null) {
                    loadingState setValue false
                    navigationDelegate.navigateTo(
                        AppScreen.ManualSum(
                            ManualSumArgs(
                                qrLink = scanResult,
                                qrInfo = qrInfo,
                            )
                        )
                    )
                } else {
                    loadingState setValue false
                    // The sum was non-null when checked just above; the elvis only keeps the
                    // argument type non-null.
                    val args = ScheduleArgs(
                        qrLink = scanResult,
                        sum = qrInfo.sum ?: 0,
                        paymentId = qrInfo.paymentId
                    )
                    navigationDelegate.navigateTo(AppScreen.Schedule(args))
                }
                // Sent after navigation is requested. The sum is sent as text, for example 1500
                // becomes "1500", and null sum, purpose or bank name values are left out of the
                // event.
                sendScanEvent(
                    method,
                    sum = qrInfo.sum?.toString(),
                    tsp = qrInfo.purpose,
                    bank = qrInfo.bankRecipient?.name,
                    status = QrScannedStatus.QR_SCANNED_STATUS_SUCCESS
                )
            }
        }.openPinCodeOnUnauthorized(navigationDelegate).onFailure {
            // On failure the loader is hidden and the result is marked shown on the main thread.
            // Handling then moves to a new IO coroutine in viewModelScope rather than being called
            // inline.
            withContext(dispatchers.mainDispatcher) {
                loadingState setValue false
                resultShown = true
                viewModelScope.launch(dispatchers.ioDispatcher) {
                    handleFailureOnScan(it, method, scanResult)
                }
            }
        }
    }

    /**
     * The first matching is-check wins, so the order of branches decides the outcome for any error
     * that matches more than one type. Every typed branch sends a failed qr_scanned event with its
     * own reason before acting on the main thread; the else branch sends no event.
     */
    private suspend fun handleFailureOnScan(
        it: Throwable,
        method: QrScannedMethod,
        scanResultUrl: String
    ) {
        // Отрабатываем ошибку
        when (it) {
            is IncorrectQrDataError -> {
                // Runs on the IO dispatcher before switching, so the metrics call does not block
                // the main thread.
                sendScanEvent(
                    method,
                    status = QrScannedStatus.QR_SCANNED_STATUS_FAILED,
                    reason = QrScannedErrorReason.QR_SCANNED_REASON_NOT_ACTIVATED_LINK_315
                )
                // Repeats what the caller already set; it runs on the IO thread here, not the main
                // one.
                resultShown = true
                withContext(dispatchers.mainDispatcher) {
                    // Builds the result screen locally instead of delegating. Its main button
                    // reloads the same URL through urlForNextStep, and the back action returns to
                    // QR scanning. The error code line reads its text from resourcesProvider,
                    // while the other texts come from localizationProvider.
                    navigationDelegate.navigateTo(
                        AppScreen.Result(
                            ResultArgs(
                                resultColor = ResultColor.BLUE,
                                resultContentIcon = ResultContentIcon.SEARCH,
                                headerText = localizationProvider.getString(R.string.qr_get_presentation_error_linked_dont_exists),
                                headerTextStyle = ResultTextStyle.LARGE_CENTER,
                                contentText = localizationProvider.getString(R.string.qr_get_presentation_error_linked_dont_exists_content),
                                contentTextStyle = ResultTextStyle.SMALL_CENTER,
                                additionalItems = listOf(
                                    ResultAdditionTextItem(
                                        text = localizationProvider.getString(R.string.qr_get_presentation_error_linked_description),
                                        style = R.style.Body_S_Grey,
                                    )
                                ),
                                buttonText = localizationProvider.getString(R.string.qr_get_presentation_error_linked_button),
                                buttonAction = ResultButtonAction.SCANNED_URL_LOADING,
                                urlForNextStep = scanResultUrl,
                                backButtonAction = ResultButtonAction.QR_PAYMENT_SCAN,
                                beforeHeaderInfo = listOf(
                                    ResultAdditionalImageTextItem(
                                        startIconDrawable = R.drawable.ic_linked_inactive,
                                        text = resourcesProvider.getString(R.string.qr_get_presentation_error_linked_error_code),
                                    )
                                ),
                                buttonStyle = ResultButtonStyle.TRANSPARENT,
                            )
                        )
                    )
                }
            }
            is IncorrectQrDataOperationInProcessError -> {
                sendScanEvent(
                    method,
                    status = QrScannedStatus.QR_SCANNED_STATUS_FAILED,
                    reason = QrScannedErrorReason.QR_SCANNED_REASON_IN_PROCESS_314
                )
                resultShown = true
                withContext(dispatchers.mainDispatcher) {
                    // The in-process case has its own scan result mode, so this screen decides the
                    // wording instead of qrErrorHandler.
                    navigationDelegate.navigateTo(
                        AppScreen.ScanResult(
                            ScanResultArgs(
                                scanResultMode = ScanResultMode.UNABLE_TO_MAKE_PAYMENT_314,
                            )
                        )
                    )
                }
            }
            is ClientUnauthorizedError -> {
                // Only reached when openPinCodeOnUnauthorized lets this error through to
                // onFailure; it is logged with the unauthorized reason and then handed to
                // qrErrorHandler.
                sendScanEvent(
                    method,
                    status = QrScannedStatus.QR_SCANNED_STATUS_FAILED,
                    reason = QrScannedErrorReason.QR_SCANNED_REASON_UNAUTHORIZED_201
                )
                // Отрабатываем ошибку с главного потока
                withContext(dispatchers.mainDispatcher) {
                    qrErrorHandler.handleError(it)
                }
            }
            is IncorrectQrScannedError -> {
                // This branch and the ErrorCode502 branch share the same reason value, so metrics
                // cannot tell them apart.
                sendScanEvent(
                    method,
                    status = QrScannedStatus.QR_SCANNED_STATUS_FAILED,
                    reason = QrScannedErrorReason.QR_SCANNED_REASON_WRONG_QR_325_OR_502
                )
                // Отрабатываем ошибку с главного потока
                withContext(dispatchers.mainDispatcher) {
                    qrErrorHandler.handleError(it)
                }
            }
            is ErrorCode502 -> {
                sendScanEvent(
                    method,
                    status = QrScannedStatus.QR_SCANNED_STATUS_FAILED,
                    reason = QrScannedErrorReason.QR_SCANNED_REASON_WRONG_QR_325_OR_502
                )
                withContext(dispatchers.mainDispatcher) {
                    qrErrorHandler.handleError(it)
                }
            }
            is PaymentExpiredError -> {
                // Payment expiry, QR expiry, blocked shop and unknown handling failure each get
                // their own reason, but all are shown by qrErrorHandler.
                sendScanEvent(
                    method,
                    status = QrScannedStatus.QR_SCANNED_STATUS_FAILED,
                    reason = QrScannedErrorReason.QR_SCANNED_REASON_OVERDUE_409
                )
                withContext(dispatchers.mainDispatcher) {
                    qrErrorHandler.handleError(it)
                }
            }
            is QrHandlingFailedError -> {
                sendScanEvent(
                    method,
                    status = QrScannedStatus.QR_SCANNED_STATUS_FAILED,
                    reason = QrScannedErrorReason.QR_SCANNED_REASON_UNKNOWN_302
                )
                withContext(dispatchers.mainDispatcher) {
                    qrErrorHandler.handleError(it)
                }
            }
            is QrCodeExpiredError -> {
                sendScanEvent(
                    method,
                    status = QrScannedStatus.QR_SCANNED_STATUS_FAILED,
                    reason = QrScannedErrorReason.QR_SCANNED_REASON_EXPIRED_QR_326
                )
                withContext(dispatchers.mainDispatcher) {
                    qrErrorHandler.handleError(it)
                }
            }
            is QrUnavailableError -> {
                sendScanEvent(
                    method,
                    status = QrScannedStatus.QR_SCANNED_STATUS_FAILED,
                    reason = QrScannedErrorReason.QR_SCANNED_REASON_BLOCKED_SHOP_327
                )
                withContext(dispatchers.mainDispatcher) {
                    qrErrorHandler.handleError(it)
                }
            }
            else -> {
                // Отрабатываем ошибку с главного потока
                withContext(dispatchers.mainDispatcher) {
                    // Unmatched errors still reach the handler but leave no qr_scanned record.
                    qrErrorHandler.handleError(it)
                }
            }
        }
    }

    /**
     * Builds one qr_scanned event. The map always holds method and status and adds sum, tsp, bank
     * and reason only when they are not null. For example, a failed scan by camera with reason 326
     * produces three keys: method, status and reason.
     */
    private suspend fun sendScanEvent(
        method: QrScannedMethod,
        sum: String? = null,
        tsp: String? = null,
        bank: String? = null,
        status: QrScannedStatus,
        reason: QrScannedErrorReason? = null,
    ) {
        metricsWrapperProvider.sendEventWithParams(
            "qr_scanned",
            buildMap<String, String> {
                put("method", method.method)
                sum?.let { put("sum", it) }
                tsp?.let { put("tsp", it) }
                bank?.let { put("bank", it) }
                put("status", status.status)
                reason?.let { put("reason", it.reason) }
            },
            false
        )
    }

    /**
     * Loads once: when the view is created again after the next screen was shown (back from it),
     * the screen leaves instead of loading again.
     */
    fun onLoadData() = if (resultShown) onPopToRoot() else onLoadDataAction(args.qrLink, args)

    /**
     * A deeplink is tagged with the NSPK method and a camera scan with the QR method; this value
     * only affects metrics.
     */
    private fun onLoadDataAction(scanResult: String, arguments: ScanLoadingArgs) {
        val method =
            if (arguments.isFromDeeplink) QrScannedMethod.QR_SCANNED_METHOD_NSPK else QrScannedMethod.QR_SCANNED_METHOD_QR
        // The load runs on the IO dispatcher inside viewModelScope, so clearing the ViewModel
        // cancels a request that is still running.
        viewModelScope.launch(dispatchers.ioDispatcher) {
            loadingData(scanResult, method)
        }
    }

    /**
     * Used when the user returns here after an outcome was already shown, so the screen leaves the
     * flow instead of staying empty.
     */
    private fun onPopToRoot() {
        navigationDelegate.popToRoot()
    }

    companion object

}
