package ru.cylevik.chat.utils

/**
 * Exactly two directions, DOWN and UP; no other value.
 */
internal enum class SearchType {
    DOWN,
    UP
}
