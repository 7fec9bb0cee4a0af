/*
 * Builds a NetworkError subtype whose code and name default to 316 and
 * ERROR_PREDATOR_PAYMENT_UNAVAILABLE, both overridable.
 */
package ru.zenrolio.network.core

class PredatorPaymentUnavailableError(
    internalCode: Int = 316,
    errorName: String = "ERROR_PREDATOR_PAYMENT_UNAVAILABLE",
    message: String,
    cause: Throwable? = null
): NetworkError(internalCode, errorName, message, cause)
