package ru.zenrolio.network.core

/**
 * Ошибка, возникающая когда запрос не корректный
 */
class IncorrectRequestError(
    internalCode: Int = 604,
    errorName: String = "ERROR_UNCORRECT_REQUEST",
    message: String,
    cause: Throwable? = null
) : NetworkError(internalCode, errorName, message, cause)
