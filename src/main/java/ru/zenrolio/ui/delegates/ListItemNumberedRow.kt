/*
 * Holds a numbered item's text, style, margins and optional link callback, plus the id and hash
 * that the row reports.
 */
package ru.zenrolio.ui.delegates

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback

data class ListItemNumberedRow(
    public override val id: String,
    val hashcode: Int,
    public val data: Data,

    ) : Row {
    override val hash: Int get() = hashcode

    public data class Data(
        val number: String,
        val text: String,
        val styleResId: Int? = null,
        val backgroundNumbers: Int? = null,
        val needLine: Boolean,
        val marginStartId: Int? = null,
        val marginHorizontal: Int? = null,
        val onLinkClickedCallback: RowCallback<(String) -> Unit>? = null,
    ){

       /**
        * The hash is the Data's own hashCode, so rows built from equal field values, the callback
        * included, get equal hashes.
        */
       fun toRow(id:String)= ListItemNumberedRow(id = id, hashcode = this.hashCode(), data = this)

    }
}
