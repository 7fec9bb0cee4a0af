/*
 * Quick reply action kinds, each carrying its lowercase string value.
 */
package ru.cylevik.chat.data.repository

enum class ChatQuickReplyActionType(val value: String) {
    GEOLOCATION("geolocation"),
    UNKNOWN("unknown")
}
