package ru.zenrolio.network.core

/**
 * Ошибка использования одноразового кода
 */
class OtpIsUsedError(
    internalCode: Int = 105,
    errorName: String = "ERROR_OTP_IS_USED",
    message: String,
    cause: Throwable? = null
) : NetworkError(internalCode, errorName, message, cause)
