/*
 * NetworkError defaulting to 505 and ERROR_MODEL_NOT_FOUND; passing another internalCode decouples
 * it from the name.
 */
package ru.zenrolio.network.core

class ErrorModelNotFound(
    internalCode: Int = 505,
    errorName: String = "ERROR_MODEL_NOT_FOUND",
    message: String,
    cause: Throwable? = null
) : NetworkError(
    internalCode = internalCode,
    errorName = errorName,
    message = message,
    cause = cause
)
