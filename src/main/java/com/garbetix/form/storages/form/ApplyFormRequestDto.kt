package com.garbetix.form.storages.form

import com.google.gson.annotations.SerializedName

/**
 * JSON keys differ from property names: actionType is sent as "action" and attachmentIds as
 * "attachmentsId". Only step and formId may be null.
 */
data class ApplyFormRequestDto(
    @SerializedName("requestType")
    val requestType: String,
    @SerializedName("action")
    val actionType: String,
    @SerializedName("fields")
    val fields: Map<String, String>,
    @SerializedName("identifiers")
    val identifiers: Map<String, String>,
    @SerializedName("step")
    val step: Long?,
    @SerializedName("formId")
    val formId: String?,
    @SerializedName("attachmentsId")
    val attachmentIds: List<AttachmentIdDto>
) {
    data class AttachmentIdDto(
        @SerializedName("docId")
        val docId: String,
        @SerializedName("fileName")
        val fileName: String,
        @SerializedName("type")
        val type: String,
    )
}
