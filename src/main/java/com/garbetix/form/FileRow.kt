/*
 * List item tying a nullable string id and view type to a file, text and optional status.
 */
package com.garbetix.form

import java.io.File

internal class FileRow(val rowId: String?, override val viewType: Int, val content: Data) :
    ListItem {

    override val id: Any?
        get() = rowId

    internal data class Data(val text: String?, val file: File, val status: Boolean?)
}
