/*
 * Builds a NetworkError subtype whose code and name default to 326 and ERROR_QR_EXPIRED_326.
 */
package ru.zenrolio.network.core

class QrCodeExpiredError(
    internalCode: Int = 326,
    errorName: String = "ERROR_QR_EXPIRED_326",
    message: String,
    cause: Throwable? = null
): NetworkError(internalCode, errorName, message, cause)
