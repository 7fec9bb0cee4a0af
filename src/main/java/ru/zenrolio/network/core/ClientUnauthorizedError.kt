/*
 * NetworkError defaulting to code 201, name ERROR_CLIENT_UNAUTHORIZED; construction needs at least
 * a message.
 */
package ru.zenrolio.network.core

class ClientUnauthorizedError(
    internalCode: Int = 201,
    errorName: String = "ERROR_CLIENT_UNAUTHORIZED",
    message: String,
    cause: Throwable? = null
) : NetworkError(
    internalCode = internalCode,
    errorName = errorName,
    message = message,
    cause = cause
)
