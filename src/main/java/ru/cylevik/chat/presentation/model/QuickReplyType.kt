/*
 * Kinds of quick-reply option a QuickReplyRow can carry, including UNKNOWN.
 */
package ru.cylevik.chat.presentation.model

public enum class QuickReplyType {

    INLINE,

    TEXT,

    LINK,

    UNKNOWN,
}
