/*
 * Holds the list of widget items that make up one page.
 */
package ru.cylevik.chat.presentation.view.widget

import ru.cylevik.chat.data.model.ChatWidgetItem

internal class ChatWidgetPageData(internal val items: List<ChatWidgetItem>) {
}
