/*
 * A list item with a label, an optional second label whose text may be null, an optional error, a
 * description and a clickable flag.
 */
package com.garbetix.form

class InfoRow(
    override val id: String,
    override val viewType: Int,
    val data: Data,
) : ListItem {

    data class Data(
        val label: String,
        val secondLabel: SecondLabel?,
        val error: String?,
        val description: String,
        val clickable: Boolean
    ) {
        data class SecondLabel(
            val name: String,
            val text: String?,
        )
    }
}
