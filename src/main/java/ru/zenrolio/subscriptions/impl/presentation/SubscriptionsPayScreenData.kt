package ru.zenrolio.subscriptions.impl.presentation

import ru.zenrolio.ui.views.buttons.ButtonView

data class SubscriptionsPayScreenData(
        val rows: List<*>,
        val button: ButtonView.Data
)
