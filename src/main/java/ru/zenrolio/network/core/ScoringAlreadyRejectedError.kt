/*
 * Builds a NetworkError subtype with code 329 and name fixed, not overridable.
 */
package ru.zenrolio.network.core

class ScoringAlreadyRejectedError(
    message: String,
    cause: Throwable? = null
) : NetworkError(329, "ERROR_SCORING_ALREADY_REJECTED", message, cause)
