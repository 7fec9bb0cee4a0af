/*
 * Immutable element of a ChatWidget list, with optional texts, an icon URL or resource id, and
 * untyped custom data.
 */
package ru.cylevik.chat.data.model

class ChatWidgetItem(val title: String?, val description: String?, val iconUrl: String?, val iconResId: Int?, val rightTitle: String?, val activity: String?, val customData: Any?)
