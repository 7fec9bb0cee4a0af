/*
 * Suspending contract for loading a form and applying an action to it, where either call may
 * return null instead of a Form.
 */
package com.garbetix.form.providers

import com.garbetix.form.model.Form

interface FormProvider {
    suspend fun load(
            requestType: String,
            uuid: String?, formId: String?,
            step: Long?,
            params: Map<String, String>,
            identifiers: Map<String, String>
    ): Form?


    data class Attachment(
            val docId: String,
            val fileName: String,
            val type: String
    )

    /**
     * Takes the same requestType, identifiers, formId and step as load, where formId and step may
     * be null, plus an actionType and the Attachment list.
     */
    suspend fun apply(
            requestType: String,
            actionType: String,
            fields: Map<String, String>,
            identifiers: Map<String, String>,
            formId: String?,
            step: Long?,
            attachments: List<Attachment>
    ): Form?
}
