/*
 * Holds one state of the sheet: its list rows and the button's text.
 */
package ru.zenrolio.subscriptions.impl.presentation.subscriptionbottomsheet

import ru.zenrolio.list.core.row.Row

data class SubscriptionBottomSheetScreenData(
    val rows: List<Row>,
    val titleButton: String
)
