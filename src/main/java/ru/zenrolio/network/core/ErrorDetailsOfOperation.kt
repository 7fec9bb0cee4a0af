/*
 * Operation details error: default code 324, name ERROR_GET_INFO_DETAILS_OPERATION; constructor
 * arguments forwarded to NetworkError by name.
 */
package ru.zenrolio.network.core

class ErrorDetailsOfOperation(
    internalCode: Int = 324,
    errorName: String = "ERROR_GET_INFO_DETAILS_OPERATION",
    message: String,
    cause: Throwable? = null
) : NetworkError(
    internalCode = internalCode,
    errorName = errorName,
    message = message,
    cause = cause
)
