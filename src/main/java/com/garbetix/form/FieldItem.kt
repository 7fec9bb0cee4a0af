/*
 * A list row whose view type is its type and whose Data holds display values; next always returns
 * 0.
 */
package com.garbetix.form

class FieldItem(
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
        val title: String?,
        val hint: String?,
        val isValid: Boolean,
        val checked: Boolean,
        val color: Int
    )
}
