/*
 * Reads the successful subscription purchase metrics flag by its resource string name, with false
 * as the default.
 */
package ru.zenrolio.subscriptions.impl.presentation

import ru.zenrolio.subscriptions.impl.R

internal suspend fun SubscriptionsPayViewModel.sendMetricSuccessfulBuySubscription() {
    metricsWrapperProvider.getFlag(resourcesProvider.getString(R.string.flag_pse_purchase_success_subscription), false)
}
