/*
 * Second four-digit code, 4001, paired by default with
 * ERROR_GOVERNMENT_NOT_CONFIRMED_HAS_PERMISSION_PROCEED; message required, cause optional and null
 * by default.
 */
package ru.zenrolio.network.core

class GovernmentServicesNotConfirmedHasPermissionProceed(
    internalCode: Int = 4001,
    errorName: String = "ERROR_GOVERNMENT_NOT_CONFIRMED_HAS_PERMISSION_PROCEED",
    message: String,
    cause: Throwable? = null
) : NetworkError(
    internalCode = internalCode,
    errorName = errorName,
    message = message,
    cause = cause
)
