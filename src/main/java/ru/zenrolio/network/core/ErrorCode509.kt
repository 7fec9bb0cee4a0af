/*
 * NetworkError whose default code 509 matches its name; default errorName is
 * ERROR_CACHE_NOT_FOUND.
 */
package ru.zenrolio.network.core

class ErrorCode509(
    internalCode: Int = 509,
    errorName: String = "ERROR_CACHE_NOT_FOUND",
    message: String,
    cause: Throwable? = null
) : NetworkError(
    internalCode = internalCode,
    errorName = errorName,
    message = message,
    cause = cause
)
