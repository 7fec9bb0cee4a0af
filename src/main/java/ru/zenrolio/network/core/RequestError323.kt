/*
 * Builds a NetworkError subtype whose code and name default to 323 and REQUEST_ERROR_323.
 */
package ru.zenrolio.network.core

class RequestError323(
    internalCode: Int = 323,
    errorName: String = "REQUEST_ERROR_323",
    message: String,
    cause: Throwable? = null
): NetworkError(internalCode, errorName, message, cause)
