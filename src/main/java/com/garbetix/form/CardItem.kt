/*
 * Row model for a card with an optional title, label and icon (remote URL or drawable fallback)
 * and a clickable flag.
 */
package com.garbetix.form

import androidx.annotation.DrawableRes

class CardItem(
    private val identifier: String,
    override val viewType: Int,
    val data: Data
) : ListItem {
    override val id: Any
        get() = identifier

    data class Data(
        val title: String?,
        val label: String?,
        val iconUrl: String?,
        @param:DrawableRes
        val defaultIconId: Int?,
        val clickable: Boolean
    )
}
