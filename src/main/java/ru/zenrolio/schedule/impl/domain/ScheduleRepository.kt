/*
 * Suspending repository contract for the schedule flow: paying a scheduled item, polling payment
 * status, loading social engineering data, and requesting and confirming an OTP that is tied to a
 * payment id.
 */
package ru.zenrolio.schedule.impl.domain

import ru.zenrolio.schedule.impl.data.repository.model.CheckPaymentStatusModel
import ru.zenrolio.schedule.impl.data.repository.model.PaymentResultModel
import ru.zenrolio.schedule.impl.data.repository.model.SocialEngineeringModel
import ru.zenrolio.schedule.impl.data.repository.model.SocialEngineeringOtpCountdownModel

/**
 * Failures reach callers as thrown exceptions.
 */
internal interface ScheduleRepository {
    suspend fun makePayment(scheduleId: Long, paymentId: String): PaymentResultModel

    suspend fun checkPaymentStatus(paymentId: String): CheckPaymentStatusModel

    suspend fun getSocialEngineering(): SocialEngineeringModel

    suspend fun requestOtp(scheduleListId: Long, paymentId: String): SocialEngineeringOtpCountdownModel

    /**
     * Returns nothing, so a confirmation succeeds exactly when the call completes without
     * throwing.
     */
    suspend fun confirmOtp(code: String, paymentId: String)
}
