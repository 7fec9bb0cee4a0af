/*
 * Row model holding a URI and a clickable flag, identified by a string id.
 */
package com.garbetix.form

import android.net.Uri

class UriItem(
    private val identifier: String,
    override val viewType: Int,
    val data: Data
) : ListItem {
    override val id: Any
        get() = identifier

    data class Data(val uri: Uri, val clickable: Boolean)
}
