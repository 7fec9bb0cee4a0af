/*
 * Builds a NetworkError subtype with code 414 and name fixed, not overridable.
 */
package ru.zenrolio.network.core

class SmsVerificationNotCheckedError(
    message: String,
    cause: Throwable? = null
) : NetworkError(414, "ERROR_SMS_VERIFICATION_NOT_CHECKED", message, cause)
