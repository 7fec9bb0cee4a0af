package ru.zenrolio.network.core

/**
 * Ошибка слишком быстрой отправки OTP
 */
class OtpSentTooFastError(
    internalCode: Int = 103,
    errorName: String = "ERROR_OTP_SENT_TOO_FAST",
    message: String,
    val countdown: Int? = null,
    cause: Throwable? = null
) : NetworkError(internalCode, errorName, message, cause)
