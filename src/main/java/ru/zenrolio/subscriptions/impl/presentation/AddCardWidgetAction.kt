package ru.zenrolio.subscriptions.impl.presentation

import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.scoring.api.BindCardArgs
import ru.zenrolio.scoring.api.BindCardMode

/**
 * Действие для открытия экрана добавления карты.
 *
 * Используется виджетом карт для добавления новой карты.
 *
 * @param viewModel ViewModel для доступа к навигации
 */
internal class AddCardWidgetAction(
    private val viewModel: SubscriptionsPayViewModel,
) : () -> Unit {

    /**
     * Открывает экран привязки карты в режиме создания из подписок.
     */
    override fun invoke() {
        // The card screen is opened directly from the widget with isReturnedByBackUrl false. The
        // current subscriptionId travels in the args in CREATE_FROM_SUBSCRIPTIONS mode.
        viewModel.navigationDelegate.navigateTo(
            AppScreen.BindCard(
                BindCardArgs(
                    isReturnedByBackUrl = false,
                    mode = BindCardMode.CREATE_FROM_SUBSCRIPTIONS,
                    subscriptionId = viewModel.subscriptionId,
                )
            )
        )
    }
}
