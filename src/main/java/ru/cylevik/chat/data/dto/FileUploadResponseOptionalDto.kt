/*
 * File metadata inside an upload reply; name, size and type are all nullable.
 */
package ru.cylevik.chat.data.dto

import com.google.gson.annotations.SerializedName

class FileUploadResponseOptionalDto(
    @SerializedName("name")
    val name: String?,
    @SerializedName("size")
    val size: Long?,
    @SerializedName("type")
    val type: String?
)
