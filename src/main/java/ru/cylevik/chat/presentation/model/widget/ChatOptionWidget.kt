/*
 * Holds a label and its option fields, with identity-based equality.
 */
package ru.cylevik.chat.presentation.model.widget

class ChatOptionWidget(
    val label: String,
    val options: List<ChatOptionWidgetField>
)
