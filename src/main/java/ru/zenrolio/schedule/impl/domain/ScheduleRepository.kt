package ru.zenrolio.schedule.impl.domain

/**
 * Failures reach callers as Result values, not as thrown exceptions.
 */
internal interface ScheduleRepository {
    suspend fun getOtpCountdown(): Result<Int>

    suspend fun requestOtp(paymentId: String): Result<String?>

    suspend fun confirmOtp(requestId: String, code: String): Result<OtpConfirmStatus>

    suspend fun getScheduleItems(limit: Long, offset: String?): Result<ScheduleListModel>

    suspend fun getScheduleItemDetails(id: Long, token: String?): Result<Any>
}
