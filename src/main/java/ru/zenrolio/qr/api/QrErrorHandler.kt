/*
 * Contract for handling a Throwable, with plain and suspending variants.
 */
package ru.zenrolio.qr.api

interface QrErrorHandler {

    fun handleError(error: Throwable)

    suspend fun handleErrorSuspending(error: Throwable)

}
