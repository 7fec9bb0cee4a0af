/*
 * Gson model of a form payload: the form body is parsed into FormDto, and appMarker and the socket
 * type are kept alongside it.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName
import com.garbetix.form.storages.form.FormDto

class SocketContentFormResponse (
    @SerializedName("appMarker") private val appMarker: String,
    @SerializedName("form") val form: FormDto,
    @SerializedName("type") private val type: SocketTypeResponse
)
