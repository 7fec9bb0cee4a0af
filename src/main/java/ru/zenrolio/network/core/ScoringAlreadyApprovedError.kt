/*
 * Builds a NetworkError subtype with code 330 and name fixed, not overridable.
 */
package ru.zenrolio.network.core

class ScoringAlreadyApprovedError(
    message: String,
    cause: Throwable? = null
) : NetworkError(330, "ERROR_SCORING_ALREADY_APPROVED", message, cause)
