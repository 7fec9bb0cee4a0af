package ru.zenrolio.subscriptions.impl.presentation.subscriptionDetails

import ru.zenrolio.ui.views.buttons.ButtonView

/**
 * buttonData is nullable, so a details screen can be built without a button.
 */
internal data class SubscriptionsDetailsScreenData(
    val titleForSubscriptionInAppBar: String,
    val titleTariffInAppBar: String,
    val rows: List<RowModel>,
    val buttonData: ButtonView.Data?
)
