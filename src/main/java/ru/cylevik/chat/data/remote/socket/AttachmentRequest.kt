/*
 * Gson payload for one message attachment. ChatSocketStorage puts it in an attachments list of one
 * item, and null flags or a null description are left out of the JSON.
 */
package ru.cylevik.chat.data.remote.socket

import com.google.gson.annotations.SerializedName

class AttachmentRequest(
    @SerializedName("result")
    private val result : String,

    @SerializedName("optional")
    private val optional: OptionalRequest,

    @SerializedName("isSelfie")
    private val isSelfie: Boolean?,

    @SerializedName("isScreenshot")
    private val isScreenshot: Boolean?,

    @SerializedName("description")
    private val description: String?,

    @SerializedName("isCamera")
    private val isCamera: Boolean?,

    @SerializedName("isGallery")
    private val isGallery: Boolean?
)
