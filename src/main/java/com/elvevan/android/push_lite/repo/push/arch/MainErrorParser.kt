/*
 * Turns an error response body into a ServerError by decoding it with Moshi, first as
 * SystemErrorWrapper and then as ServiceErrorWrapper; ResultCall calls it for non-empty error
 * bodies.
 */
package com.elvevan.android.push_lite.repo.push.arch

import com.elvevan.android.push_lite.logger.Logger
import com.elvevan.android.push_lite.repo.push.remote.model.errors.ServiceErrorWrapper
import com.elvevan.android.push_lite.repo.push.remote.model.errors.SystemErrorWrapper
import com.squareup.moshi.Moshi

object MainErrorParser: INetworkErrorParser {

    /**
     * The service-error format is tried when the system-error parse throws or yields no
     * systemError. A service parse that yields no serviceError returns UnknownError.
     */
    override fun parseErrorResponse(responseBody: String): ServerError {
        // A new Moshi is built on every call, so no adapter state is shared between parses.
        val moshi = Moshi.Builder().build()

        try {
            val systemErrorAdapter = moshi.adapter(SystemErrorWrapper::class.java)
            val systemErrorWrapper = systemErrorAdapter.fromJson(responseBody)
            val systemError = systemErrorWrapper?.systemError
            if (systemError != null) {
                return ServerError.SystemError(
                    errorCode = systemError.errorCode,
                    errorDescription = systemError.errorDescription
                )
            }
            // Throwing here sends a body without systemError, including the JSON literal null,
            // down the same catch path as malformed JSON, so both reach the service-error attempt.
            throw IllegalStateException("systemError is missing")
        } catch (e: Exception) {
            Logger.d("System error parsing exception. Try to parse service error")
            Logger.d(e)
            try {
                val serviceErrorAdapter = moshi.adapter(ServiceErrorWrapper::class.java)
                val serviceErrorWrapper = serviceErrorAdapter.fromJson(responseBody)
                val errorCode = serviceErrorWrapper?.serviceError
                if (errorCode != null) {
                    return ServerError.ServiceError(errorCode)
                }
            } catch (e: Exception) {
                // Only a failure in the second parse gives ParsingError, and its cause is that
                // second exception; the first exception is only logged.
                return ServerError.ParsingError(e)
            }
        }

        // Traced for the body {}: systemError is null, so the code throws and falls back;
        // serviceError is then null, so control falls through to here.
        return ServerError.UnknownError
    }
}
