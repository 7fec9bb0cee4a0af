/*
 * Publishes the checked state as an event, forced to false while cardId is null or empty.
 */
package ru.zenrolio.subscriptions.impl.presentation

import ru.zenrolio.mvvm.core.Event
import ru.zenrolio.mvvm.core.setValue

internal fun SubscriptionsPayViewModel.isChecked(value: Boolean) =
    booleanEvent.setValue(Event(value && !cardId.isNullOrEmpty()))
