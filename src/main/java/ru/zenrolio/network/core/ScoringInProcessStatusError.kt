/*
 * Builds a NetworkError subtype whose code and name default to 606 and
 * ERROR_SCORING_IN_PROCESS_STATUS, both overridable.
 */
package ru.zenrolio.network.core

class ScoringInProcessStatusError(
    internalCode: Int = 606,
    errorName: String = "ERROR_SCORING_IN_PROCESS_STATUS",
    message: String,
    cause: Throwable? = null
) : NetworkError(internalCode, errorName, message, cause)
