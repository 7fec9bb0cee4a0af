/*
 * Runs a subscription banner button's action, chosen by mapping the button's name to a
 * SubscriptionButtonAction. The open actions and buy each send a metrics event, then navigate to
 * subscription details or to subscription payment. Close hides the banner and removes it from the
 * current screen items. The metric sends and the hide run in launched coroutines, so navigation
 * and the list update do not wait for them.
 */
package ru.zenrolio.schedule.impl.presentation.view

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.zenrolio.mvvm.core.getValue
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.result.api.ResultButtonAction
import ru.zenrolio.schedule.api.ScheduleSubscriptionBannerArg
import ru.zenrolio.subscriptions.api.SubscriptionDetailsArgs
import ru.zenrolio.subscriptions.api.SubscriptionsPayArgs
import ru.zenrolio.subscriptions.api.model.SubscriptionButtonAction

/**
 * Implements () -> Unit, so it can be passed wherever a plain click callback is expected.
 */
internal class SubscriptionBannerAction(
    private val banner: ScheduleSubscriptionBannerArg,
    private val model: ScheduleViewModel,
) : () -> Unit {

    override fun invoke() {
        when (SubscriptionButtonAction.fromStringValue(banner.button.name)) {
            SubscriptionButtonAction.OPEN, SubscriptionButtonAction.OPEN_OFFER -> {
                model.viewModelScope.launch(model.dispatchers.mainDispatcher) {
                    model.metricWrapperProvider.sendEvent(
                        model.resourcesProvider.getString(R.string.event_subscr_more),
                        false
                    )
                }
                model.navigationDelegate.navigate(
                    AppScreen.SubscriptionDetails(SubscriptionDetailsArgs(ResultButtonAction.BACK_TO_SCHEDULE))
                )
            }

            SubscriptionButtonAction.BUY_SUBSCRIPTION -> {
                model.viewModelScope.launch(model.dispatchers.mainDispatcher) {
                    model.metricWrapperProvider.sendEvent(
                        model.resourcesProvider.getString(R.string.event_subscr_buy),
                        false
                    )
                }
                val variant = model.variants[model.selectedIndex]
                // If the selected variant has no subscription or id, the event is still sent but
                // no navigation happens.
                val subscription = variant.subscription ?: return
                val subscriptionId = subscription.id ?: return
                model.navigationDelegate.navigate(
                    AppScreen.SubscriptionPay(
                        SubscriptionsPayArgs(
                            subscriptionId = subscriptionId.toString(),
                            backAction = ResultButtonAction.BACK_TO_SCHEDULE
                        )
                    )
                )
            }

            SubscriptionButtonAction.CLOSE -> {
                // Launched without a dispatcher argument, so it uses the scope's default context,
                // and the local list below is updated without waiting for it.
                model.viewModelScope.launch { model.hideSubscriptionBanner() }
                val items = model.screenData.getValue()?.items
                // With no screen data or no items, only the hide call runs.
                if (items != null) {
                    // Drop the banner from the shown items and republish the screen data
                    val data = model.screenData.getValue()?.let { data ->
                        data.copy(items = items.toMutableList().apply { removeAll(ScheduleItemFilter) })
                    }
                    model.screenData.setValue(data)
                }
            }

            else -> Unit
        }
    }
}
