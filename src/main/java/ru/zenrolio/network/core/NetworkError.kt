/*
 * Sealed base for IOException-based network errors carrying a code and name; httpCode and
 * errorBody are mutable and may be set after construction.
 */
package ru.zenrolio.network.core

import java.io.IOException

sealed class NetworkError(
    val internalCode: Int,
    val errorName: String,
    override val message: String? = "ERROR_MESSAGE_DEFAULT",
    override val cause: Throwable? = null,
    var httpCode: Int? = null,
    var errorBody: String? = null
) : IOException(message) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NetworkError) {
            return false
        }
        // Only errorName decides equality, matching hashCode; errors with different codes or
        // messages still compare equal.
        if (this.errorName != other.errorName) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = this.errorName.hashCode()

    override fun toString(): String {
        var stringBuilder = ""

        httpCode?.let {
            stringBuilder += "HTTP code: $httpCode \n"
        }

        errorBody?.let {
            stringBuilder += "Body: $errorBody \n"
        }

        // Always ends with the IOException string; the HTTP code and body lines appear only when
        // set.
        stringBuilder += "Trace: ${super.toString()}"

        return stringBuilder
    }

}
