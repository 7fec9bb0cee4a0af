/*
 * Builds a NetworkError subtype with code 327 and name fixed, not overridable.
 */
package ru.zenrolio.network.core

class QrUnavailableError(
    message: String,
    cause: Throwable? = null
) : NetworkError(327, "ERROR_QR_UNAVAILABLE", message, cause)
