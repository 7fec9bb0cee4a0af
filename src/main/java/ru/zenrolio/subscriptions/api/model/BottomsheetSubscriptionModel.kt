/*
 * Groups a bottom sheet's content: one description block, two advantage blocks and one
 * subscription button.
 */
package ru.zenrolio.subscriptions.api.model

data class BottomsheetSubscriptionModel(
    val descriptionBlock: DescriptionBlockModel,
    val firstAdvantages: DescriptionBlockModel,
    val secondAdvantages: DescriptionBlockModel,
    val buttonBottomsheet: SubscriptionButtonModel,
)
