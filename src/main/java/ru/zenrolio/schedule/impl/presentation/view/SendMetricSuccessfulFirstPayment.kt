/*
 * Reports a successful first payment as an analytics event with its status name, tsp and amount,
 * all keys read from string resources.
 */
package ru.zenrolio.schedule.impl.presentation.view

import ru.zenrolio.schedule.impl.data.repository.model.CheckPaymentStatusModel

internal suspend fun ScheduleViewModel.sendMetricSuccessfulFirstPayment(
    paymentResult: CheckPaymentStatusModel,
) {
    val name = resourcesProvider.getString(R.string.paymentSuccess)
    val param = mapOf(
        resourcesProvider.getString(R.string.paymentStatus) to paymentResult.status.name,
        resourcesProvider.getString(R.string.paymentTsp) to paymentResult.tsp.orEmpty(),
        resourcesProvider.getString(R.string.amount) to paymentResult.amount.toString()
    )
    metricWrapperProvider.sendEventWithParams(name, param, false)
}
