/*
 * List row with its id and viewType, carrying the title, text, flags and optional icons it shows.
 */
package com.garbetix.form

class DataItem(override val id: String, override val viewType: Int, val data: Data) :
    ListItem {

    data class Data(
        val title: String,
        val text: String,
        val multiline: Boolean,
        val tooltip: String?,
        val error: String?,
        val iconUrl: String?,
        val clickable: Boolean,
        val paymentSystemIconUrl: String?,
    )
}
