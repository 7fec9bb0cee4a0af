/*
 * Holds one text string; it is not a ChatEvent, and equality uses identity.
 */
package ru.cylevik.chat.presentation.presenter

class ChatQuickHint(
    val text: String,
)
