/*
 * Wraps a ChatWidget as a chat row, and every instance passes an empty id.
 */
package ru.cylevik.chat.presentation.model.rows

import ru.cylevik.chat.data.model.ChatWidget

class WidgetRow(val data: ChatWidget) : ChatRow(id = "")
