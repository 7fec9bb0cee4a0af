/*
 * A list item whose id is always "REQUEST_TYPES_ROW_ID", so any two such rows share an id; the
 * view type comes from the constructor.
 */
package com.garbetix.form

class RequestTypesRow(
    val type: Int,
    val data: Data,
) : ListItem {

    override val id: Any?
        get() = "REQUEST_TYPES_ROW_ID"

    override val viewType: Int get() = type

    data class Data(
        val items: ArrayList<Item>,
    ) {
        data class Item(
            val icon: Int,
            val iconColor: Int,
            val label: String,
            val selected: Boolean,
        )
    }
}
