/*
 * Builds a NetworkError subtype whose code and name default to 405 and
 * ERROR_SCORING_DENIED_AGE_ERROR.
 */
package ru.zenrolio.network.core

class ScoringDeniedAgeError(
  internalCode: Int = 405,
  errorName: String = "ERROR_SCORING_DENIED_AGE_ERROR",
  message: String,
  cause: Throwable? = null
) : NetworkError(internalCode, errorName, message, cause)
