/*
 * Named after 502, which is its default code, while errorName defaults to ERROR_SCORING_APART.
 */
package ru.zenrolio.network.core

class ErrorCode502(
    internalCode: Int = 502,
    errorName: String = "ERROR_SCORING_APART",
    message: String,
    cause: Throwable? = null
) : NetworkError(
    internalCode = internalCode,
    errorName = errorName,
    message = message,
    cause = cause
)
