/*
 * Holds the rows and the single button state for the subscriptions pay screen.
 */
package ru.zenrolio.subscriptions.impl.presentation

import ru.zenrolio.list.core.row.Row

import ru.zenrolio.ui.views.buttons.ButtonView

data class SubscriptionsPayScreenData(
        val rows: List<Row>,
        val button: ButtonView.Data
)
