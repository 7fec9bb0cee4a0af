/*
 * Gson model of a widget: an optional title and its list of field entries.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

class SocketWidgetResponse {

    @SerializedName("title")
    val title: String? = null
    @SerializedName("fields")
    val fields: List<SocketWidgetFieldResponse>? = null
}
