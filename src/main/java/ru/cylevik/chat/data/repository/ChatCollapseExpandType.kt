/*
 * Enum with exactly two states, EXPANDED and COLLAPSED.
 */
package ru.cylevik.chat.data.repository

enum class ChatCollapseExpandType {
    EXPANDED, COLLAPSED
}
