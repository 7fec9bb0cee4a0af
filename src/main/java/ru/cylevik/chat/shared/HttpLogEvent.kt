/*
 * Holds one logged HTTP exchange as an immutable record: a message, a timestamp, the request's
 * URL, method, headers and body, and the response's code, duration, headers and body. Equals and
 * hashCode cover all ten fields in the same order, and toString prints them as labelled lines.
 */
package ru.cylevik.chat.shared

import java.util.Calendar
import java.util.Date
import java.util.Locale

data class HttpLogEvent(
    val message: String,
    val dateTime: Date = Calendar.getInstance(Locale("ru", "RU")).time,

    val requestUrl: String,
    val requestHeaders: Map<String, String>,
    val requestBody: String?,
    val requestMethod: String,

    val responseCode: Int,
    val responseDuration: Long,
    val responseHeaders: Map<String, String>,
    val responseBody: String?
) {
    /**
     * A field added to the constructor must be compared here and hashed in hashCode as well, or
     * equal events could get different hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HttpLogEvent) return false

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

    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + dateTime.hashCode()

        result = 31 * result + requestUrl.hashCode()
        result = 31 * result + requestHeaders.hashCode()
        result = 31 * result + (requestBody?.hashCode() ?: 0)
        result = 31 * result + requestMethod.hashCode()

        result = 31 * result + responseCode.hashCode()
        result = 31 * result + responseDuration.hashCode()
        result = 31 * result + responseHeaders.hashCode()
        result = 31 * result + (responseBody?.hashCode() ?: 0)
        return result
    }

    /**
     * Null bodies print as the text null, and headers print in the map's own {key=value} form.
     */
    override fun toString(): String = "message: $message" + "\n" +
            "dateTime: $dateTime" + "\n" +
            "requestUrl: $requestUrl" + "\n" +
            "requestMethod: $requestMethod" + "\n" +
            "requestHeaders:\n" + requestHeaders.toString() + "\n" +
            "requestBody:\n" + requestBody + "\n" +
            "responseCode: $responseCode" + "\n" +
            "responseDuration: $responseDuration" + "\n" +
            "responseHeaders:\n" + responseHeaders.toString() + "\n" +
            "responseBody:\n" + responseBody + "\n"
}
