package ru.cylevik.chat.presentation.model.widget

/**
 * Option elements are untyped, so readers must check each element's type before using it.
 */
internal class ChatOptionWidget(
    val label: String,
    val options: List<Any>
)
