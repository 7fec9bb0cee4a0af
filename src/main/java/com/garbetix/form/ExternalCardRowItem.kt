/*
 * Wraps card entry fields as a list item whose id and view type come from the constructor, with
 * value equality over id, type and data.
 */
package com.garbetix.form

class ExternalCardRowItem(
    val itemId: String, val rowType: Int, val data: ExternalCardData
) : ListItem {

    override val id: Any get() = itemId

    override val viewType: Int get() = rowType

    /**
     * Equal only when id, row type and card data all match; hashCode mixes the same three fields,
     * so equal items hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExternalCardRowItem) return false

        if (itemId != other.itemId) return false
        if (rowType != other.rowType) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + rowType
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "ExternalCardRow(id=$itemId, hashcode=$rowType, data=$data)"
    }

    /**
     * A data class, so its equality compares all four strings.
     */
    data class ExternalCardData(
        val numberHint: String,
        val number: String,
        val date: String,
        val cvv: String
    ) {
        override fun toString(): String =
            "Data(numberHint=$numberHint, number=$number, date=$date, cvv=$cvv)"
    }
}
