package ru.zenrolio.subscriptions.impl.presentation

import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.result.api.ResultArgs
import ru.zenrolio.result.api.ResultButtonAction
import ru.zenrolio.result.api.ResultButtonStyle
import ru.zenrolio.result.api.ResultColor
import ru.zenrolio.result.api.ResultContentIcon
import ru.zenrolio.result.api.ResultTextStyle
import ru.zenrolio.subscriptions.impl.data.repository.model.SubscriptionStatusModel

/**
 * Показывает экран "Отказ" для подписки.
 * 
 * Отображается когда платеж на подписку отклонен.
 * 
 * @param viewModel ViewModel для доступа к навигации и ресурсам
 * @param statusModel Модель статуса подписки с информацией об ошибке
 */
internal class RejectedStatusScreen(
    private val viewModel: SubscriptionsPayViewModel,
    private val statusModel: SubscriptionStatusModel,
) {

    /**
     * Отображает экран отказа.
     */
    suspend fun show() {
        // The flag is looked up under the rejection analytics key with a default of false, and
        // this happens before the screen is pushed.
        viewModel.metricsWrapperProvider.getFlag(viewModel.resourcesProvider.getString(R.string.subscriptions_rejected_analytics_event), false)
        // Title and text come straight from the status model, so the rejection message is shown
        // exactly as received. The second button always goes back with a result. The main button's
        // action also falls back to BACK_WITH_RESULT when args or moveToScreen is null.
        viewModel.navigationDelegate.navigateTo(
            AppScreen.Result(
                ResultArgs(
                    resultColor = ResultColor.RED,
                    resultContentIcon = ResultContentIcon.ERROR,
                    headerText = statusModel.title,
                    contentText = statusModel.text,
                    headerTextStyle = ResultTextStyle.LARGE_CENTER,
                    contentTextStyle = ResultTextStyle.SMALL_CENTER,
                    buttonText = viewModel.resourcesProvider.getString(R.string.subscriptions_pay_repeat),
                    secondaryButtonAction = ResultButtonAction.BACK_WITH_RESULT,
                    secondaryButtonText = viewModel.resourcesProvider.getString(R.string.subscriptions_pay_back),
                    secondaryButtonStyle = ResultButtonStyle.LIGHT_PURPLE,
                    buttonAction = viewModel.args?.moveToScreen ?: ResultButtonAction.BACK_WITH_RESULT,
                )
            )
        )
    }
}
