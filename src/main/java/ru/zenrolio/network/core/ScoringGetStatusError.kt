/*
 * Builds a NetworkError subtype with code 331 and name fixed, not overridable.
 */
package ru.zenrolio.network.core

class ScoringGetStatusError(
    message: String,
    cause: Throwable? = null
) : NetworkError(331, "CODE_SCORING_GET_STATUS_ERROR", message, cause)
