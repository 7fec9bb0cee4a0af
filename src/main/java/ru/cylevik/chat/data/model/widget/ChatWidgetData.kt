/*
 * Widget content: an optional title and an optional list of fields.
 */
package ru.cylevik.chat.data.model.widget

data class ChatWidgetData(
        val title: String?,
        val fields: List<ChatWidgetFieldData>?
)
