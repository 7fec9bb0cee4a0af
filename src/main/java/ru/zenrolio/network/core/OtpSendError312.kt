package ru.zenrolio.network.core

/**
 * Ошибка отправки одноразового кода {312}
 */
class OtpSendError312(
    internalCode: Int = 312,
    errorName: String = "ERROR_OTP_SEND_312",
    message: String,
    cause: Throwable? = null
) : NetworkError(internalCode, errorName, message, cause)
