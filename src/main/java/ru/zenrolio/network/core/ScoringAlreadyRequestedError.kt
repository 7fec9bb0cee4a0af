/*
 * Builds a NetworkError subtype with code 328 and name fixed, not overridable.
 */
package ru.zenrolio.network.core

class ScoringAlreadyRequestedError(
    message: String,
    cause: Throwable? = null
) : NetworkError(328, "ERROR_SCORING_ALREADY_REQUESTED", message, cause)
