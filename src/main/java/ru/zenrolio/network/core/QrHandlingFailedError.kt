/*
 * Builds a NetworkError subtype whose code and name default to 302 and ERROR_QR_HANDLING_FAILED.
 */
package ru.zenrolio.network.core

class QrHandlingFailedError(
    internalCode: Int = 302,
    errorName: String = "ERROR_QR_HANDLING_FAILED",
    message: String,
    cause: Throwable? = null
): NetworkError(internalCode, errorName, message, cause)
