/*
 * Records one HTTP exchange as a LogEvent: the request URL, method, headers and body, the response
 * code, duration, headers and body, plus a message and the creation instant. toString renders
 * these fields as labelled text. equals and hashCode cover every field including dateTime, so two
 * events built from identical data at different moments are not equal.
 */
package ru.cylevik.displaylogs

import java.util.Calendar
import java.util.Locale

class UIHttpLogEvent(
    val  message: String,
    val requestUrl: String,
    val            requestHeaders: MutableMap< *, *>,
    val            requestBody: String?,
    val            requestMethod: String,
    val            responseCode: Int,
    val            responseDuration: Long,
    val            responseHeaders: Map< *,*>,
    val            responseBody: String?,
) : LogEvent {
    /**
     * Captured when the object is constructed; Calendar.getTime returns an instant, so the Russian
     * locale does not change the stored value.
     */
    val dateTime = Calendar.getInstance(Locale("ru", "RU")).time

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("message: $message\n")
        sb.append("dateTime: $dateTime\n")
        sb.append("requestUrl: $requestUrl\n")
        sb.append("requestMethod: $requestMethod\n")
        sb.append("requestHeaders:\n$requestHeaders\n")
        // A null body is printed as the text null.
        sb.append("requestBody:\n\n$requestBody")
        sb.append("responseCode: $responseCode\n")
        sb.append("responseDuration: $responseDuration\n")
        sb.append("responseHeaders:\n$responseHeaders\n")
        sb.append("responseBody:\n\n$responseBody")

        return sb.toString()
    }

    /**
     * Uses the 31-multiplier scheme over the same fields that equals compares, so equal events
     * share a hash; null bodies contribute 0.
     */
    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + dateTime.hashCode()
        result = 31 * result + requestUrl.hashCode()
        result = 31 * result + requestHeaders.hashCode()
        result = 31 * result + (requestBody?.hashCode() ?: 0)
        result = 31 * result + requestMethod.hashCode()
        result = 31 * result + responseCode
        result = 31 * result + responseDuration.hashCode()
        result = 31 * result + responseHeaders.hashCode()
        result = 31 * result + (responseBody?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UIHttpLogEvent) return false

        if (message != other.message) return false
        if (dateTime != other.dateTime) return false
        if (requestUrl != other.requestUrl) return false
        if (requestHeaders != other.requestHeaders) return false
        if (requestBody != other.requestBody) return false
        if (requestMethod != other.requestMethod) return false
        if (responseCode != other.responseCode) return false
        if (responseDuration != other.responseDuration) return false
        if (responseHeaders != other.responseHeaders) return false
        if (responseBody != other.responseBody) return false

        return true
    }
}
