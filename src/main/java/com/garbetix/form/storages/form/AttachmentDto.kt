/*
 * Gson-mapped description of an attachment section: display texts plus the accepted document
 * types, each with a required flag, quantity, download type and allowed extensions with optional
 * size limits. Every field is nullable, so absent JSON keys arrive as null rather than failing
 * parsing.
 */
package com.garbetix.form.storages.form

import com.google.gson.annotations.SerializedName

data class AttachmentDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("hint")
    val hint: String?,
    @SerializedName("buttonLabel")
    val buttonLabel: String?,
    @SerializedName("header")
    val header: String?,
    @SerializedName("types")
    val types: List<TypeDto>?,
) {
    data class TypeDto(
        @SerializedName("title")
        val title: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("required")
        val required: Boolean?,
        @SerializedName("quantity")
        val quantity: Int?,
        @SerializedName("downloadType")
        val downloadType: String?,
        @SerializedName("extensions")
        val extensions: List<ExtensionDto>?,
    ) {
        data class ExtensionDto(
            @SerializedName("maxSizeLimit")
            val maxSizeLimit: Long?,
            @SerializedName("value")
            val value: String?
        )
    }
}
