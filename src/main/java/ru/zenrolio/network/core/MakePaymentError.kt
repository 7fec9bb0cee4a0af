package ru.zenrolio.network.core

/**
 * Ошибка, возникающая когда платеж не удалось завершить
 */
class MakePaymentError(
    internalCode: Int = 308,
    errorName: String = "ERROR_MAKE_PAYMENT",
    message: String,
    cause: Throwable? = null
) : NetworkError(internalCode, errorName, message, cause)
