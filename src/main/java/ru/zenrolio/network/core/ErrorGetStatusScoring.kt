/*
 * Scoring status error defaulting to code 331; the message is required and cause defaults to null.
 */
package ru.zenrolio.network.core

class ErrorGetStatusScoring(
    internalCode: Int = 331,
    errorName: String = "ERROR_GET_STATUS_SCORING",
    message: String,
    cause: Throwable? = null
) : NetworkError(
    internalCode = internalCode,
    errorName = errorName,
    message = message,
    cause = cause
)
