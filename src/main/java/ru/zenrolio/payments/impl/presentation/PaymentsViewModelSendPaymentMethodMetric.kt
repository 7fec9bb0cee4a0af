/*
 * Sends the payment-method-selected metric event with one method parameter whose value is a fixed
 * string; the event name and the parameter key come from string resources.
 */
package ru.zenrolio.payments.impl.presentation

/** Отправка метрики выбора метода оплаты «оплата частями». */
internal suspend fun PaymentsViewModel.sendPaymentMethodMetric() {
    val event: String = resourcesProvider.getString(R.string.metrics_payment_method_selected)
    val methodParamKey: String = resourcesProvider.getString(R.string.metrics_parameter_method)
    metricsWrapperProvider.sendEventWithParams(
        eventName = event,
        params = mapOf(methodParamKey to "oplata_chastyami"),
        flag = false,
    )
}
