/*
 * Sends form requests through FormApi and converts each FormDto into a Form on the given
 * scheduler. loadForm builds a flat JSON object from caller params plus fixed keys, with
 * identifiers nested as an object. applyAction sends a typed DTO that includes attachment ids.
 * loadForm converts the reply with toModel(true) and applyAction with toModel(false).
 */
package com.garbetix.form.storages.form

import com.google.gson.JsonObject
import com.garbetix.form.model.Form
import com.garbetix.form.providers.FormProvider
import io.reactivex.Scheduler
import io.reactivex.Single

class FormRetrofitStorage(
    private val api: FormApi,
    private val scheduler: Scheduler
) : FormRemoteStorage {
    override fun loadForm(
        requestType: String,
        uuid: String?,
        formId: String?,
        step: Long?,
        params: Map<String, String>,
        identifiers: Map<String, String>
    ): Single<Form> {
        // The fixed keys come last in the map addition, so they override same-named params. For
        // example, params step=1 with step=5 sends "5". A null uuid, formId or step becomes a JSON
        // null through Gson's addProperty.
        val paramsWithDefaults = params + mapOf(
            "requestType" to requestType,
            "copyFrom" to uuid,
            "formId" to formId,
            "step" to step?.toString()
        )
        val jsonParams = JsonObject()
        for ((key, value) in paramsWithDefaults.toList()) {
            jsonParams.addProperty(key, value)
        }
        val jsonIdentifiers = JsonObject()
        for ((key, value) in identifiers.toList()) {
            jsonIdentifiers.addProperty(key, value)
        }
        // Added after the params loop, so this replaces any "identifiers" entry that came from
        // params.
        jsonParams.add("identifiers", jsonIdentifiers)
        return api.loadForms(jsonParams)
            .map { it.toModel(true) }
            .subscribeOn(scheduler)
    }

    /**
     * Only the attachment overload is overridden, so callers reach the API by passing a list,
     * which may be empty.
     */
    override fun applyAction(
        requestType: String,
        actionType: String,
        fields: Map<String, String>,
        identifiers: Map<String, String>,
        formId: String?,
        step: Long?,
        attachments: List<FormProvider.Attachment>
    ): Single<Form> {
        return api.applyAction(
            ApplyFormRequestDto(
                requestType = requestType,
                actionType = actionType,
                fields = fields,
                identifiers = identifiers,
                formId = formId,
                step = step,
                attachmentIds = attachments.map { ApplyFormRequestDto.AttachmentIdDto(it.docId, it.fileName, it.type) }
            )
        )
            .map { it.toModel(false) }
            .subscribeOn(scheduler)
    }

    companion object {
    }
}
