/*
 * Row model pairing a title and text with an optional icon, given either as a remote URL or as a
 * drawable resource.
 */
package com.garbetix.form

import androidx.annotation.DrawableRes

class TitleTextItem(
    private val identifier: String,
    override val viewType: Int,
    val data: Data
) : ListItem {
    override val id: Any
        get() = identifier

    data class Data(
        val title: String,
        val text: String,
        val iconUrl: String?,
        @param:DrawableRes
        val iconResId: Int?,
    )
}
