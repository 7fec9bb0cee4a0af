package ru.cylevik.chat.utils

/**
 * Exactly two values, ACTIVE and INACTIVE, with no third state.
 */
internal enum class SearchStatus {
    ACTIVE,
    INACTIVE
}
