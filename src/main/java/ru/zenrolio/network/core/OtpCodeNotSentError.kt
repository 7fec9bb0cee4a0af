package ru.zenrolio.network.core

/**
 * Ошибка отправки одноразового кода
 */
class OtpCodeNotSentError(
    internalCode: Int = 102,
    errorName: String = "ERROR_OTP_CODE_NOT_SENT",
    message: String,
    cause: Throwable? = null
) : NetworkError(internalCode, errorName, message, cause)
