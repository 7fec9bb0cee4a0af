/*
 * List item carrying a header title and optional subtitle; the data's toString prints it as
 * Data(...).
 */
package com.garbetix.form

class HeaderRow(
    override val id: String,
    override val viewType: Int,
    val data: HeaderData,
) : ListItem {


    data class HeaderData(
        val title: String,
        val subtitle: String?,
    ) {
        override fun toString(): String = "Data(title=$title, subtitle=$subtitle)"
    }
}
