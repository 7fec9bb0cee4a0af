package ru.zenrolio.network.core

/**
 * Ошибка истечения срока действия одноразового кода
 */
class OtpIsExpiredError(
    internalCode: Int = 106,
    errorName: String = "ERROR_OTP_IS_EXPIRED",
    message: String,
    cause: Throwable? = null
) : NetworkError(internalCode, errorName, message, cause)
