package ru.zenrolio.network.core

/**
 * Ошибка, возникающая когда пин введен неверно, либо биометрия не пройдена успешно
 */
class InvalidPinOrBioError(
    internalCode: Int = 601,
    errorName: String = "ERROR_INVALID_PIN_OR_BIO",
    message: String,
    cause: Throwable? = null
) : NetworkError(internalCode, errorName, message, cause)
