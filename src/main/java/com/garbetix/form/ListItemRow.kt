package com.garbetix.form

class ListItemRow(
    override val id: Any,
    private val viewType: Int,
    val header: LabelData,
) : ListItem {

    override fun getViewType(): Int {
        return viewType
    }

    data class LabelData(
        val label: String,
    ) {
        /**
         * Only the label is printed, under the name Data.
         */
        override fun toString(): String = "Data(label=$label)"
    }
}
