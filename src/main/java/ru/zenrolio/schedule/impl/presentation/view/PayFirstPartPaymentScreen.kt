/*
 * Navigates to the ResultNew screen with the payment success title and subtitle, an ERROR icon and
 * no main button text. Both the close and button actions are PAYMENT.
 */
package ru.zenrolio.schedule.impl.presentation.view

import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.result.api.ResultButtonAction
import ru.zenrolio.result.api.ResultContentIcon
import ru.zenrolio.result.api.ResultNewArgs

context(ScheduleViewModel)
internal fun openPaymentResultScreen() {
    // Unlike the other result helpers, this uses AppScreen.ResultNew with ResultNewArgs, not
    // AppScreen.Result, and leaves loadingState unchanged.
    navigationDelegate.navigateTo(
        screen = AppScreen.ResultNew(
            ResultNewArgs(
                resultContentIcon = ResultContentIcon.ERROR,
                title = localizationProvider.getString(R.string.payment_result_success_title),
                description = localizationProvider
                    .getString(R.string.payment_result_success_subtitle),
                buttonText = null,
                closeButtonAction = ResultButtonAction.PAYMENT,
                buttonAction = ResultButtonAction.PAYMENT,
            )
        )
    )
}
