/*
 * Turns errors from the QR payment flow into the screen the user sees next and into analytics
 * events. handleError matches the error type and then does one of two things: it builds a
 * ResultArgs layout from localized strings and opens it as AppScreen.Result, or it navigates to a
 * dedicated scan screen. Errors it does not match get a generic failure layout.
 * handleErrorSuspending does no navigation; it maps the error to a short reason label and sends
 * that label as a parameter of one metric event. The two entry points share no state, so a caller
 * that wants both the screen and the metric must call both.
 */
package ru.zenrolio.qr.internal.impl.domain

import ru.zenrolio.formatter.PriceFormatter
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.network.core.ErrorCode502
import ru.zenrolio.network.core.IncorrectQrDataOperationInProcessError
import ru.zenrolio.network.core.IncorrectQrScannedError
import ru.zenrolio.network.core.LimitExceededError
import ru.zenrolio.network.core.PaymentExpiredError
import ru.zenrolio.network.core.PredatorPaymentUnavailableError
import ru.zenrolio.network.core.QrCodeExpiredError
import ru.zenrolio.network.core.QrHandlingFailedError
import ru.zenrolio.network.core.QrUnavailableError
import ru.zenrolio.network.core.ShopUnavailableError
import ru.zenrolio.qr.api.QrErrorHandler
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.result.api.ResultAdditionalTitleValueItem
import ru.zenrolio.result.api.ResultArgs
import ru.zenrolio.result.api.ResultButtonAction
import ru.zenrolio.result.api.ResultColor
import ru.zenrolio.result.api.ResultContentIcon
import ru.zenrolio.result.api.ResultTextStyle
import ru.zenrolio.scan.api.ScanResultArgs
import ru.zenrolio.scan.api.ScanResultMode
import ru.cylevik.metric.api.MetricProvider

/**
 * Holds only injected collaborators and no mutable state. User-facing text is read through
 * localization, while metric event names and parameter keys are read through resources.
 */
internal class QrErrorHandlerImpl(
    private val navigationDelegate: NavigationDelegate,
    private val localization: LocalizationProvider,
    private val resources: ResourcesProvider,
    private val priceFormatter: PriceFormatter,
    private val metricProvider: MetricProvider,
    private val metricsWrapper: MetricsWrapperProvider,
) : QrErrorHandler {
    /**
     * Kotlin's when takes the first matching branch, so if one of these error types extends
     * another one listed here, reordering the branches changes which screen is shown. Every branch
     * ends in exactly one navigateTo call.
     */
    override fun handleError(e: Throwable) {
        when (e) {
            is ShopUnavailableError -> {
                showErrorScreen()
            }

            is LimitExceededError -> {
                // This is the only branch that logs a metric in handleError, and it does so before
                // the screen is built.
                metricProvider.logEvent(resources.getString(R.string.metric_qr_small_balance))
                val resultArgs = ResultArgs(
                    resultColor = ResultColor.ORANGE,
                    resultContentIcon = ResultContentIcon.MONEY,
                    headerText = localization.getString(R.string.support_small_balance_header),
                    headerTextStyle = ResultTextStyle.LARGE_START,
                    contentText = localization.getString(R.string.support_small_balance_description),
                    contentTextStyle = ResultTextStyle.SMALL_START,
                    buttonAction = ResultButtonAction.PAYMENT,
                    additionalItems = buildList {
                        // The value is copied into a local so the null check can smart-cast, and
                        // the limit row is added only when the error carries a limit. With both
                        // limit and amount null the list is empty; with only amount set it holds
                        // just the required-amount row.
                        val limit = e.limit
                        // Each present value is converted to Float and passed through
                        // priceFormatter, which decides how it is displayed.
                        if (limit != null) {
                            add(
                                ResultAdditionalTitleValueItem(
                                    localization.getString(R.string.support_small_balance_limit),
                                    priceFormatter.format(limit.toFloat())
                                )
                            )
                        }
                        val amount = e.amount
                        if (amount != null) {
                            add(
                                ResultAdditionalTitleValueItem(
                                    localization.getString(R.string.support_small_balance_required_amount),
                                    priceFormatter.format(amount.toFloat())
                                )
                            )
                        }
                    },
                    buttonText = localization.getString(R.string.support_small_balance_button),
                    secondaryButtonAction = ResultButtonAction.PAYMENT,
                )
                navigationDelegate.navigateTo(AppScreen.Result(resultArgs))
            }

            is PaymentExpiredError -> {
                // An expired payment sends the user to orders from both buttons, not back to
                // payment.
                val resultArgs = ResultArgs(
                    resultColor = ResultColor.RED,
                    resultContentIcon = ResultContentIcon.ERROR,
                    headerText = localization.getString(R.string.support_err_payment_expired_header),
                    headerTextStyle = ResultTextStyle.LARGE_CENTER,
                    contentText = localization.getString(R.string.support_err_payment_expired_subheader),
                    contentTextStyle = ResultTextStyle.SMALL_CENTER,
                    buttonAction = ResultButtonAction.ORDERS,
                    buttonText = localization.getString(R.string.invoices_goto_orders),
                    secondaryButtonAction = ResultButtonAction.ORDERS,
                )
                navigationDelegate.navigateTo(AppScreen.Result(resultArgs))
            }

            is PredatorPaymentUnavailableError  -> {
                // Uses the same red error layout as the fallback branch and differs only in its
                // strings.
                val resultArgs = ResultArgs(
                    resultColor = ResultColor.RED,
                    resultContentIcon = ResultContentIcon.ERROR,
                    headerText = localization.getString(R.string.predator_error_header),
                    headerTextStyle = ResultTextStyle.LARGE_CENTER,
                    contentText = localization.getString(R.string.predator_error_description),
                    contentTextStyle = ResultTextStyle.SMALL_CENTER,
                    buttonAction = ResultButtonAction.PAYMENT,
                    buttonText = localization.getString(R.string.predator_error_button),
                    secondaryButtonAction = ResultButtonAction.PAYMENT,
                )
                navigationDelegate.navigateTo(AppScreen.Result(resultArgs))
            }

            is IncorrectQrScannedError,
            is ErrorCode502 -> {
                // A malformed QR and a server ErrorCode502 both lead to the same incorrect-scan
                // screen, which takes no arguments.
                navigationDelegate.navigateTo(AppScreen.ScanQrIncorrect())
            }

            is QrCodeExpiredError -> {
                // These scan-specific failures go to AppScreen.ScanResult with a mode instead of a
                // ResultArgs layout.
                navigationDelegate.navigateTo(
                    AppScreen.ScanResult(
                        ScanResultArgs(ScanResultMode.QR_CODE_EXPIRED_326)
                    )
                )
            }

            is QrUnavailableError -> {
                // Shares the invalid-payment screen with ShopUnavailableError through
                // showErrorScreen.
                showErrorScreen()
            }

            is IncorrectQrDataOperationInProcessError -> {
                navigationDelegate.navigateTo(
                    AppScreen.ScanResult(
                        ScanResultArgs(ScanResultMode.UNABLE_TO_MAKE_PAYMENT_314)
                    )
                )
            }

            else -> {
                // Fallback for any other Throwable, including QrHandlingFailedError, which has no
                // branch of its own in handleError.
                val resultArgs = ResultArgs(
                    resultColor = ResultColor.RED,
                    resultContentIcon = ResultContentIcon.ERROR,
                    headerText = localization.getString(R.string.support_fail_default_header),
                    headerTextStyle = ResultTextStyle.LARGE_CENTER,
                    contentText = localization.getString(R.string.support_exception_default_subheader),
                    contentTextStyle = ResultTextStyle.SMALL_CENTER,
                    buttonAction = ResultButtonAction.PAYMENT,
                    buttonText = localization.getString(R.string.support_fail_default_button),
                    secondaryButtonAction = ResultButtonAction.PAYMENT,
                )
                navigationDelegate.navigateTo(AppScreen.Result(resultArgs))
            }
        }
    }

    /**
     * Builds the red invalid-payment screen used by two branches of handleError, with both buttons
     * leading to payment.
     */
    private fun showErrorScreen() {
        val resultArgs = ResultArgs(
            resultColor = ResultColor.RED,
            resultContentIcon = ResultContentIcon.ERROR,
            headerText = localization.getString(R.string.qr_error_payment_invalid_header),
            headerTextStyle = ResultTextStyle.LARGE_CENTER,
            contentText = localization.getString(R.string.qr_error_payment_invalid_subheader),
            contentTextStyle = ResultTextStyle.SMALL_CENTER,
            buttonAction = ResultButtonAction.PAYMENT,
            buttonText = localization.getString(R.string.qr_error_payment_invalid_button),
            secondaryButtonAction = ResultButtonAction.PAYMENT,
        )
        navigationDelegate.navigateTo(AppScreen.Result(resultArgs))
    }

    /**
     * Reports only the failure reason and shows no screen, so navigation still depends on a
     * separate handleError call.
     */
    override suspend fun handleErrorSuspending(e: Throwable) {
        // The when has no subject and uses is-checks, so the first match wins. For example, a
        // PaymentExpiredError yields overdue, while an error with no check here, such as
        // QrUnavailableError, falls through to unknown.
        val error = when {
            e is ShopUnavailableError -> "blocked_shop"
            e is LimitExceededError -> "no_balance"
            e is PredatorPaymentUnavailableError -> "predator"
            e is QrHandlingFailedError -> "unknown"
            e is PaymentExpiredError -> "overdue"
            else -> "unknown"
        }
        // Sends one event whose single parameter maps the reason key to the label chosen above.
        metricsWrapper.sendEventWithParams(
            resources.getString(R.string.metric_qr_fail),
            mapOf(resources.getString(R.string.metric_label_qr_fail_reason) to error),
            false
        )
    }
}
