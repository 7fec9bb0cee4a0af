/*
 * Bundles the two app bar titles, the list rows and optional button data for the subscription
 * details screen.
 */
package ru.zenrolio.subscriptions.impl.presentation.subscriptionDetails

import ru.zenrolio.list.core.row.Row

import ru.zenrolio.ui.views.buttons.ButtonView

internal data class SubscriptionsDetailsScreenData(
    val titleForSubscriptionInAppBar: String,
    val titleTariffInAppBar: String,
    val rows: List<Row>,
    val buttonData: ButtonView.Data?
)
