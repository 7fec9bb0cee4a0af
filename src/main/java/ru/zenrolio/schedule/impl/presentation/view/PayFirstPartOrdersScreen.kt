/*
 * Navigates to a red error result screen whose title, subtitle and button text are fixed localized
 * orders strings. Both the main button and the back action are ORDERS. Unlike
 * openPaymentErrorScreen, there is no secondary button and loadingState is not changed.
 */
package ru.zenrolio.schedule.impl.presentation.view

import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.result.api.ResultArgs
import ru.zenrolio.result.api.ResultButtonAction
import ru.zenrolio.result.api.ResultColor
import ru.zenrolio.result.api.ResultContentIcon
import ru.zenrolio.result.api.ResultTextStyle

context(ScheduleViewModel)
internal fun openOrdersResultScreen() {
    // No throwable is taken, so the content is always the same orders subtitle.
    val result = ResultArgs(
        resultColor = ResultColor.RED,
        resultContentIcon = ResultContentIcon.ERROR,
        headerTextStyle = ResultTextStyle.LARGE_CENTER,
        contentTextStyle = ResultTextStyle.SMALL_CENTER,
        headerText = localizationProvider
            .getString(R.string.payment_result_orders_title),
        contentText = localizationProvider.getString(R.string.payment_result_orders_subtitle),
        buttonText = localizationProvider.getString(R.string.payment_result_orders_button),
        buttonAction = ResultButtonAction.ORDERS,
        backButtonAction = ResultButtonAction.ORDERS
    )
    navigationDelegate.navigateTo(screen = AppScreen.Result(result))
}
