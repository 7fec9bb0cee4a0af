/*
 * All parameters defaulted, so DefaultNetworkError() alone gives code 0, ERROR_CODE_DEFAULT and a
 * generic Russian support message.
 */
package ru.zenrolio.network.core

class DefaultNetworkError(
    internalCode: Int = 0,
    errorName: String = "ERROR_CODE_DEFAULT",
    message: String = "Произошла ошибка. Попробуйте позже или обратитесь в службу поддержки",
    cause: Throwable? = null
) : NetworkError(
    internalCode = internalCode,
    errorName = errorName,
    message = message,
    cause = cause
)
