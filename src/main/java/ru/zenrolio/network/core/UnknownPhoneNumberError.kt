package ru.zenrolio.network.core

/**
 * Defaults to code 605 and its name; callers may override either.
 */
class UnknownPhoneNumberError(
    internalCode: Int = 605,
    errorName: String = "ERROR_UNKNOWN_PNONENUMBER",
    message: String,
    cause: Throwable? = null
): NetworkError(internalCode, errorName, message, cause)
