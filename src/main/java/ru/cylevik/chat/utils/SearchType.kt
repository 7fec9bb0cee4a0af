/*
 * Two-value enum, DOWN or UP, carrying no extra data or behavior.
 */
package ru.cylevik.chat.utils

enum class SearchType {
    DOWN,
    UP
}
