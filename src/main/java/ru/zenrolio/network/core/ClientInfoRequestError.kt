/*
 * Client info request error: code 320 by default, message mandatory, optional cause passed
 * straight to NetworkError.
 */
package ru.zenrolio.network.core

class ClientInfoRequestError(
    internalCode: Int = 320,
    errorName: String = "ERROR_CLIENT_INFO_REQUEST",
    message: String,
    cause: Throwable? = null
) : NetworkError(
    internalCode = internalCode,
    errorName = errorName,
    message = message,
    cause = cause
)
