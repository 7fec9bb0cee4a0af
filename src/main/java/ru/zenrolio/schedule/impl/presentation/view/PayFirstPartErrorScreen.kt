/*
 * Builds a red error result screen from a Throwable, navigates to it, then sends false to
 * loadingState. The throwable's message becomes the content text, with a no-description string
 * when the message is null. The primary and back buttons both lead to PAYMENT, and the secondary
 * button leads to QR_PAYMENT_SCAN.
 */
package ru.zenrolio.schedule.impl.presentation.view

import ru.zenrolio.mvvm.core.sendEvent
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.result.api.ResultArgs
import ru.zenrolio.result.api.ResultButtonAction
import ru.zenrolio.result.api.ResultColor
import ru.zenrolio.result.api.ResultContentIcon
import ru.zenrolio.result.api.ResultTextStyle

context(ScheduleViewModel)
internal fun Throwable.openPaymentErrorScreen() {
    // All texts come from localizationProvider except the null-message fallback, which comes from
    // resourcesProvider.
    val result = ResultArgs(
        headerText = localizationProvider
            .getString(R.string.payment_result_error_title),
        contentText = message ?: resourcesProvider.getString(R.string.error_no_description),
        buttonText = localizationProvider.getString(R.string.payment_result_error_subtitle),
        buttonAction = ResultButtonAction.PAYMENT,
        resultColor = ResultColor.RED,
        resultContentIcon = ResultContentIcon.ERROR,
        secondaryButtonText = localizationProvider
            .getString(R.string.payment_result_error_second_action_button),
        secondaryButtonAction = ResultButtonAction.QR_PAYMENT_SCAN,
        contentTextStyle = ResultTextStyle.SMALL_CENTER,
        backButtonAction = ResultButtonAction.PAYMENT,
        headerTextStyle = ResultTextStyle.LARGE_CENTER,
    )
    navigationDelegate.navigateTo(screen = AppScreen.Result(result))
    // Loading is cleared only after navigateTo has been called.
    loadingState.sendEvent(false)
}
