/*
 * Builds a NetworkError subtype whose code and name default to 304 and ERROR_PAYMENT_STATUS_ERROR.
 */
package ru.zenrolio.network.core

class PaymentStatusError(
    internalCode: Int = 304,
    errorName: String = "ERROR_PAYMENT_STATUS_ERROR",
    message: String,
    cause: Throwable? = null
): NetworkError(internalCode, errorName, message, cause)
