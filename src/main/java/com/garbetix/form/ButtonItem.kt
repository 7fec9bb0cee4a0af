/*
 * Row model for a labelled button, with a nullable id and a view type.
 */
package com.garbetix.form

class ButtonItem(
    private val identifier: Int?,
    override val viewType: Int,
    val data: Data
) : ListItem {
    override val id: Any?
        get() = identifier

    data class Data(
        val label: String,
    )
}
