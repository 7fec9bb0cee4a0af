/*
 * Builds a NetworkError subtype whose code and name default to 409 and ERROR_PAYMENT_EXPIRED.
 */
package ru.zenrolio.network.core

class PaymentExpiredError(
    internalCode: Int = 409,
    errorName: String = "ERROR_PAYMENT_EXPIRED",
    message: String,
    cause: Throwable? = null
): NetworkError(internalCode, errorName, message, cause)
