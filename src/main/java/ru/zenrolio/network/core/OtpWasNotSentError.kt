package ru.zenrolio.network.core

/**
 * Ошибка {104}
 */
class OtpWasNotSentError(
    internalCode: Int = 104,
    errorName: String = "ERROR_OTP_WAS_NOT_SEND",
    message: String,
    cause: Throwable? = null
) : NetworkError(internalCode, errorName, message, cause)
