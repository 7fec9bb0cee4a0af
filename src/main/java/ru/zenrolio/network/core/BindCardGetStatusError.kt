/*
 * NetworkError for code 305; both defaults are overridable, so instances may carry other codes.
 */
package ru.zenrolio.network.core

class BindCardGetStatusError(
    internalCode: Int = 305,
    errorName: String = "ERROR_BIND_CARD_GET_STATUS",
    message: String,
    cause: Throwable? = null
) : NetworkError(
    internalCode = internalCode,
    errorName = errorName,
    message = message,
    cause = cause
)
