/*
 * NetworkError defaulting to 401 and ERROR_BIND_CARD_OPENAPI; only message lacks a default, cause
 * defaults null.
 */
package ru.zenrolio.network.core

class BindCardOpenapiError(
    internalCode: Int = 401,
    errorName: String = "ERROR_BIND_CARD_OPENAPI",
    message: String,
    cause: Throwable? = null
) : NetworkError(
    internalCode = internalCode,
    errorName = errorName,
    message = message,
    cause = cause
)
