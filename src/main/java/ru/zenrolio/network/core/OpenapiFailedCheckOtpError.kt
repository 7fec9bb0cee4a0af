package ru.zenrolio.network.core

/**
 * Ошибка проверки одноразового кода
 */
class OpenapiFailedCheckOtpError(
    internalCode: Int = 313,
    errorName: String = "ERROR_OPENAPI_FAILED_CHECK_OTP",
    message: String,
    cause: Throwable? = null
) : NetworkError(internalCode, errorName, message, cause)
