/*
 * NetworkError with a four-digit default code, 4003, unlike the three-digit codes beside it.
 */
package ru.zenrolio.network.core

class GovernmentServicesIncompleteError(
    internalCode: Int = 4003,
    errorName: String = "ERROR_GOVERNMENT_SERVICES_INCOMPLETE",
    message: String,
    cause: Throwable? = null
) : NetworkError(
    internalCode = internalCode,
    errorName = errorName,
    message = message,
    cause = cause
)
