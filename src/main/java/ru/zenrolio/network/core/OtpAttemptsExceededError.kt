package ru.zenrolio.network.core

/**
 * Ошибка превышения числа попыток одноразового кода
 */
class OtpAttemptsExceededError(
    internalCode: Int = 107,
    errorName: String = "ERROR_OTP_ATTEMPTS_EXCEEDED",
    message: String,
    cause: Throwable? = null
) : NetworkError(internalCode, errorName, message, cause)
