/*
 * NetworkError with default code 999 and name ERROR_999; message required, cause optional.
 */
package ru.zenrolio.network.core

class ErrorCode999(
    internalCode: Int = 999,
    errorName: String = "ERROR_999",
    message: String,
    cause: Throwable? = null
) : NetworkError(
    internalCode = internalCode,
    errorName = errorName,
    message = message,
    cause = cause
)
