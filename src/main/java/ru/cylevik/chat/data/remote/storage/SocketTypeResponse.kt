/*
 * Event types a socket message can carry. Each @SerializedName equals its constant's name, so Gson
 * and fromString map the same strings.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

enum class SocketTypeResponse {
    @SerializedName("THREAD_OPENED") THREAD_OPENED,
    @SerializedName("THREAD_CLOSED") THREAD_CLOSED,
    @SerializedName("SURVEY") SURVEY,
    @SerializedName("SCHEDULE") SCHEDULE,
    @SerializedName("MESSAGE") MESSAGE,
    @SerializedName("OPERATOR_JOINED") OPERATOR_JOINED,
    @SerializedName("OPERATOR_LEFT") OPERATOR_LEFT,
    @SerializedName("SCENARIO") SCENARIO,
    @SerializedName("OPERATOR_LOOKUP_STARTED") OPERATOR_LOOKUP_STARTED,
    @SerializedName("MESSAGES_READ") MESSAGES_READ,
    @SerializedName("TYPING") TYPING,
    @SerializedName("UNREAD_MESSAGE_NOTIFICATION") UNREAD_MESSAGE_NOTIFICATION,
    @SerializedName("BANNER") BANNER,
    @SerializedName("WELCOME") WELCOME,
    @SerializedName("WELCOME_MENU") WELCOME_MENU,
    @SerializedName("HINTS") HINTS,
    @SerializedName("SETTINGS") SETTINGS,
    @SerializedName("COMMAND") COMMAND,
    @SerializedName("FORM") FORM,
    @SerializedName("MESSAGE_DELETED") MESSAGE_DELETED,
    @SerializedName("MESSAGE_MODIFIED") MESSAGE_MODIFIED,
    @SerializedName("WIDGET") WIDGET,
    @SerializedName("REDIRECT") REDIRECT,
    @SerializedName("UNKNOWN") UNKNOWN;

    /**
     * This is an instance method, so it has to be called on some constant; for example,
     * UNKNOWN.fromString("TYPING") returns TYPING, and the receiver plays no part in the result.
     */
    fun fromString(name: String): SocketTypeResponse {
        // Matching is exact and case-sensitive on the constant name, so "typing" finds nothing and
        // falls back to UNKNOWN; values() builds a new array on each call.
        return values().find { it.name == name } ?: UNKNOWN
    }
}
