/*
 * Declares the suspending network calls of the schedule payment flow: paying a schedule entry,
 * polling a payment's status, fetching the social engineering check, and requesting and confirming
 * its one-time code. Every result is nullable, which leaves the null check to the caller;
 * confirmOtp has no result.
 */
package ru.zenrolio.schedule.impl.data.remote

import ru.zenrolio.schedule.impl.data.retrofit.model.CheckPaymentStatusDto
import ru.zenrolio.schedule.impl.data.retrofit.model.PaymentResultDto
import ru.zenrolio.schedule.impl.data.retrofit.model.SocialEngineeringDto
import ru.zenrolio.schedule.impl.data.retrofit.model.SocialEngineeringOtpCountdownDto

/**
 * Returns raw DTOs; ScheduleRepositoryImpl maps them to models.
 */
interface ScheduleRemoteStorage {
    suspend fun makePayment(scheduleId: Long, paymentID: String): PaymentResultDto?

    suspend fun checkPaymentStatus(paymentID: String): CheckPaymentStatusDto?

    suspend fun fetchSocialEngineering(): SocialEngineeringDto?

    suspend fun requestSocialEngineeringOtp(scheduleListId: Long, paymentId: String): SocialEngineeringOtpCountdownDto?

    suspend fun confirmOtp(code: String, paymentId: String)
}
