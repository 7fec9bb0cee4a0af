/*
 * NetworkError subtype defaulting to 307 and ERROR_BIND_CARD; callers must still supply a message.
 */
package ru.zenrolio.network.core

class BindCardError(
    internalCode: Int = 307,
    errorName: String = "ERROR_BIND_CARD",
    message: String,
    cause: Throwable? = null
) : NetworkError(
    internalCode = internalCode,
    errorName = errorName,
    message = message,
    cause = cause
)
