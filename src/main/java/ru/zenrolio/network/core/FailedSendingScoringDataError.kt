/*
 * Scoring data send failure: default code 310, errorName ERROR_SCORING_APPLY_ERROR, message
 * supplied by each caller.
 */
package ru.zenrolio.network.core

class FailedSendingScoringDataError(
    internalCode: Int = 310,
    errorName: String = "ERROR_SCORING_APPLY_ERROR",
    message: String,
    cause: Throwable? = null
) : NetworkError(
    internalCode = internalCode,
    errorName = errorName,
    message = message,
    cause = cause
)
