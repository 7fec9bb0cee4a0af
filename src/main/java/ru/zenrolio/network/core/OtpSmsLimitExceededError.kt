package ru.zenrolio.network.core

/**
 * Ошибка превышения числа SMS с одноразовым кодом
 */
class OtpSmsLimitExceededError(
    internalCode: Int = 101,
    errorName: String = "ERROR_OTP_SMS_LIMIT_EXCEED",
    message: String,
    cause: Throwable? = null
) : NetworkError(internalCode, errorName, message, cause)
