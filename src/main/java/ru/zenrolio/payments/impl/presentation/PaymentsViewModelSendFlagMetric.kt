package ru.zenrolio.payments.impl.presentation

/** Вызов метрики экрана оплаты по её алиасу. */
internal suspend fun PaymentsViewModel.sendFlagMetric() {
    // The flag alias is read from resources on every call.
    val flagPaymentScreenAlias: String =
        resourcesProvider.getString(R.string.metrics_payment_screen_flag)
    metricsWrapperProvider.getFlag(flagPaymentScreenAlias, false)
}
