/*
 * Widget attached to a message: an optional title and an optional list of field rows.
 */
package ru.cylevik.chat.data.remote.socket

import com.google.gson.annotations.SerializedName

class WidgetRequest constructor(
    @SerializedName("title") private val title: String?,
    @SerializedName("fields") private val fields: ArrayList<WidgetFieldRequest>?,
)
