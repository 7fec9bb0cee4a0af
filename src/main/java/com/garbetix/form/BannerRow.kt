/*
 * Immutable list row for a banner, keyed by bannerId and carrying its texts, image URL, style and
 * closeable flag.
 */
package com.garbetix.form

import com.garbetix.form.model.Field

class BannerRow(
    val bannerId: String,
    override val viewType: Int,
    val data: Data
) : ListItem {

    override val id: Any
        get() = bannerId

    data class Data(
        val title: String,
        val text: String,
        val button: String,
        val imageUrl: String,
        val style: Field.BannerStyle,
        val isCloseable: Boolean
    )
}
