package ru.zenrolio.network.core

/**
 * Ошибка верификации одноразового кода (OTP)
 */
class OtpVerificationFailedError(
    internalCode: Int = 208,
    errorName: String = "ERROR_OTP_VERIFICATION_FAILED",
    message: String,
    cause: Throwable? = null
) : NetworkError(internalCode, errorName, message, cause)
