package ru.zenrolio.subscriptions.impl.presentation

internal suspend fun SubscriptionsPayViewModel.onButtonClick() {
    val screenName = resourcesProvider.getString(ru.zenrolio.translations.ru.R.string.subscriptions_ib_button_title)
    // The localized button title serves as screenName, and the flag is always false.
    metricsWrapperProvider.getFlag(screenName = screenName, flag = false)
}
