/*
 * Holds one product-picker row and supplies its identity, equality and a partial-update payload
 * used when comparing list items.
 */
package com.garbetix.form

class ProductsRow(
    val rowId: String,
    val contentHash: Int,
    val data: Data
) : ListItem, ChainLink {

    data class Data(
        val products: List<ListItem>,
        val selected: Int,
        val productLabel: String?,
        val indicatorColor: Int,
        val error: String?
    )

    /**
     * contentHash doubles as the view type, so rows whose hashes differ get different view types.
     */
    override val viewType: Int
        get() = contentHash

    override val id: Any
        get() = rowId

    // Same product list: only the selection changed
    override fun next(newItem: ChainLink): Any? {
        // A different row type or a changed product list yields null, meaning no partial payload
        // applies.
        if (newItem !is ProductsRow) return null
        if (newItem.data.products != data.products) return null
        return "SELECTED_FIELD"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductsRow) return false

        if (rowId != other.rowId) return false
        if (contentHash != other.contentHash) return false
        if (data != other.data) return false

        return true
    }

    /**
     * Combines the same three fields as equals, so rows that are equal also have equal hashes.
     */
    override fun hashCode(): Int {
        var result = rowId.hashCode()
        result = 31 * result + contentHash
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductsRow(id=$rowId, hashcode=$contentHash, data=$data)"
    }
}
