/*
 * Callable that opens the bind-card screen in CHANGE_FROM_SUBSCRIPTIONS mode for the view model's
 * subscription.
 */
package ru.zenrolio.subscriptions.impl.presentation

import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.scoring.api.BindCardArgs
import ru.zenrolio.scoring.api.BindCardMode

internal class SelectCardAction(
    private val model: SubscriptionsPayViewModel
) : () -> Unit {
    /**
     * Each call reads model.subscriptionId at that moment, so the screen gets the current value.
     */
    override fun invoke() {
        val screen = AppScreen.BindCard(
            BindCardArgs(
                isReturnedByBackUrl = false,
                mode = BindCardMode.CHANGE_FROM_SUBSCRIPTIONS,
                subscriptionId = model.subscriptionId,
            )
        )
        model.navigationDelegate.navigateTo(screen)
    }
}
