package ru.zenrolio.subscriptions.impl.presentation

import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.result.api.ResultArgs
import ru.zenrolio.result.api.ResultButtonAction
import ru.zenrolio.result.api.ResultColor
import ru.zenrolio.result.api.ResultContentIcon
import ru.zenrolio.result.api.ResultTextStyle

/**
 * Показывает экран "Pending" для подписки.
 * 
 * Отображается когда платеж на подписку находится в статусе ожидания.
 * 
 * @param viewModel ViewModel для доступа к навигации и ресурсам
 */
internal class PendingStatusScreen(
    private val viewModel: SubscriptionsPayViewModel,
) {

    /**
     * Отображает экран pending статуса.
     */
    suspend fun show() {
        // The screen is green with an empty body text. Unlike the rejected screen, the fallback
        // here is PAYMENT, used when args or moveToScreen is null. It sets the share button action
        // rather than moveToMainScreen.
        viewModel.navigationDelegate.pushScreen(
            AppScreen.Result(
                ResultArgs(
                    color = ResultColor.GREEN,
                    iconSource = ResultContentIcon.MONEY,
                    title = viewModel.resourcesProvider.getString(R.string.subscriptions_pending_title),
                    text = "",
                    textStyle = ResultTextStyle.LARGE_CENTER,
                    buttonTextStyle = ResultTextStyle.SMALL_CENTER,
                    buttonText = viewModel.resourcesProvider.getString(R.string.subscriptions_pay_description),
                    shareButtonAction = viewModel.args?.moveToScreen ?: ResultButtonAction.PAYMENT,
                )
            )
        )
    }
}
