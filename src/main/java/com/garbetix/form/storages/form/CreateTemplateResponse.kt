/*
 * Gson response body whose templateId is null when the field is absent.
 */
package com.garbetix.form.storages.form

import com.google.gson.annotations.SerializedName

data class CreateTemplateResponse(
    @SerializedName("templateId")
    val templateId: String?
)
