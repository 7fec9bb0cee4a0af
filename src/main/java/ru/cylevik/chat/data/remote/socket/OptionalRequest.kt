/*
 * Gson shape describing one file by size, name, type and URL; all four fields are required and
 * non-null.
 */
package ru.cylevik.chat.data.remote.socket

import com.google.gson.annotations.SerializedName

class OptionalRequest constructor(
    @SerializedName("size") private val size: Long,
    @SerializedName("name") private val name: String,
    @SerializedName("type") private val type: String,
    @SerializedName("url") private val url: String,
)
