package ru.zenrolio.subscriptions.impl.presentation

import ru.zenrolio.mvvm.core.sendEvent

/**
 * Emits true only if value is true and cardId is neither null nor empty.
 */
internal fun SubscriptionsPayViewModel.isChecked(value: Boolean) =
    sendEvent(booleanEvent, value && !cardId.isNullOrEmpty())
