/*
 * One widget field entry; every value, the icon URL included, may be null.
 */
package ru.cylevik.chat.data.model.widget

data class ChatWidgetFieldData(
        val title: String?,
        val subTitle: String?,
        val additionalInfo: String?,
        val price: String?,
        val iconUrl: String?
)
