/*
 * Two-value enum, ACTIVE or INACTIVE, carrying no extra data or behavior.
 */
package ru.cylevik.chat.utils

enum class SearchStatus {
    ACTIVE,
    INACTIVE
}
