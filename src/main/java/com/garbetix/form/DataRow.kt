/*
 * List item pairing a nullable integer id and view type with optional label, hint and error texts.
 */
package com.garbetix.form

internal class DataRow(val rowId: Int?, override val viewType: Int, val content: Data) :
    ListItem {

    override val id: Any?
        get() = rowId

    internal data class Data(
        val label: String?,
        val hint: String?,
        val error: String?
    )
}
