/*
 * List item with an id of any type and a single label, printed as Data(label=...).
 */
package com.garbetix.form

class ListItemRow(
    override val id: Any,
    override val viewType: Int,
    val header: LabelData,
) : ListItem {


    data class LabelData(
        val label: String,
    ) {
        override fun toString(): String = "Data(label=$label)"
    }
}
