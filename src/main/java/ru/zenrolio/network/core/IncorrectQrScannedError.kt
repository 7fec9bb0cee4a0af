/*
 * Network error defaulting to code 325; callers may override code and name.
 */
package ru.zenrolio.network.core

class IncorrectQrScannedError(
    internalCode: Int = 325,
    errorName: String = "ERROR_QR_INCORRECT_325",
    message: String,
    cause: Throwable? = null
) : NetworkError(internalCode, errorName, message, cause)
