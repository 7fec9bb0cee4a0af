/*
 * Immutable holder for two texts and two ButtonView.Data values shown together on one screen.
 */
package ru.zenrolio.subscriptions.impl.presentation.turnOffSubscription

import ru.zenrolio.ui.views.buttons.ButtonView

data class SubscriptionTurnOffScreenData(
    val headerText: String,
    val contentText: String,
    val mainButtonData: ButtonView.Data,
    val secondaryButtonData: ButtonView.Data
)
