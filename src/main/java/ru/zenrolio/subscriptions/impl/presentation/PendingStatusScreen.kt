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
        // here is PAYMENT, used when args or moveToScreen is null. It sets the secondary button's
        // action rather than the main button's.
        viewModel.navigationDelegate.navigateTo(
            AppScreen.Result(
                ResultArgs(
                    resultColor = ResultColor.GREEN,
                    resultContentIcon = ResultContentIcon.MONEY,
                    headerText = viewModel.resourcesProvider.getString(R.string.subscriptions_pending_title),
                    contentText = "",
                    headerTextStyle = ResultTextStyle.LARGE_CENTER,
                    contentTextStyle = ResultTextStyle.SMALL_CENTER,
                    buttonText = viewModel.resourcesProvider.getString(R.string.subscriptions_pay_description),
                    secondaryButtonAction = viewModel.args?.moveToScreen ?: ResultButtonAction.PAYMENT,
                )
            )
        )
    }
}
