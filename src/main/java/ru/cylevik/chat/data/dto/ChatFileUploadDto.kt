/*
 * Gson target for a file upload reply: a result string plus optional file metadata.
 */
package ru.cylevik.chat.data.dto

import com.google.gson.annotations.SerializedName

class ChatFileUploadDto(
    @SerializedName("optional")
    val optional: FileUploadResponseOptionalDto?,
    @SerializedName("result")
    val result: String
)
