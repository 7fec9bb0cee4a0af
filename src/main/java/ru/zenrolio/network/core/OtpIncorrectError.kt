package ru.zenrolio.network.core

/**
 * Ошибка некорректного одноразового кода
 */
class OtpIncorrectError(
    internalCode: Int = 108,
    errorName: String = "ERROR_OTP_INCORRECT",
    message: String,
    cause: Throwable? = null
) : NetworkError(internalCode, errorName, message, cause)
