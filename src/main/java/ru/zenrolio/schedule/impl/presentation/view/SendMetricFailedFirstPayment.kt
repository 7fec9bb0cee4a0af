/*
 * Reports a failed first payment as an analytics event carrying the payment status name under a
 * key from string resources.
 */
package ru.zenrolio.schedule.impl.presentation.view

import ru.zenrolio.schedule.impl.data.repository.model.CheckPaymentStatusModel

internal suspend fun ScheduleViewModel.sendMetricFailedFirstPayment(
    paymentResult: CheckPaymentStatusModel,
) {
    val name = resourcesProvider.getString(R.string.paymentFailed)
    val key = resourcesProvider.getString(R.string.paymentStatus)
    val param = mapOf(key to paymentResult.status.name)
    metricWrapperProvider.sendEventWithParams(name, param, false)
}
