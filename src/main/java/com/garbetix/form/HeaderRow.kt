package com.garbetix.form

class HeaderRow(
    override val id: String,
    private val viewType: Int,
    val data: HeaderData,
) : ListItem {

    override fun getViewType(): Int {
        return viewType
    }

    data class HeaderData(
        val title: String,
        val subtitle: String?,
    ) {
        /**
         * Prints the title and subtitle, with "null" when the subtitle is absent.
         */
        override fun toString(): String = "Data(title=$title, subtitle=$subtitle)"
    }
}
