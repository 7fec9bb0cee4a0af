/*
 * A list row whose view type is its type; next always returns 0. Data carries the row's icon,
 * texts, optional checked state and values of other fields.
 */
package com.garbetix.form

import android.net.Uri

class ListItem2(
    override val id: String?,
    val type: Int,
    val data: Data
) : ListItem, ChainLink {
    override val viewType: Int
        get() = type

    override fun next(newItem: ChainLink): Any {
        return 0
    }

    data class Data(
        val icon: Uri?,
        val title: String,
        val subtitle: String?,
        val rightLabel: String?,
        val checked: Boolean?,
        val tooltip: String?,
        val otherFieldsValues: Map<*, *>
    )
}
