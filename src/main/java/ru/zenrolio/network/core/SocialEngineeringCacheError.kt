/*
 * Builds a NetworkError subtype whose code and name default to 332 and
 * ERROR_SOCIAL_ENGINEERING_CACHE, both overridable.
 */
package ru.zenrolio.network.core

class SocialEngineeringCacheError(
    internalCode: Int = 332,
    errorName: String = "ERROR_SOCIAL_ENGINEERING_CACHE",
    message: String,
    cause: Throwable? = null
): NetworkError(internalCode, errorName, message, cause)
