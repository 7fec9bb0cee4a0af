package ru.zenrolio.network.core

/**
 * Ошибка, возникающая когда сумма операции превышает лимит
 */
class LimitExceededError(
    internalCode: Int = 303,
    errorName: String = "ERROR_LIMIT_EXCEEDED",
    message: String,
    val amount: Number?,
    val limit: Number?,
    cause: Throwable? = null
) : NetworkError(internalCode, errorName, message, cause)
