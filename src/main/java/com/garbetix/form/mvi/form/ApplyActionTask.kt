package com.garbetix.form.mvi.form

import com.garbetix.form.model.Action
import com.garbetix.form.model.Form
import com.garbetix.form.providers.FormProvider

internal class ApplyActionTask(
    private val actor: FormFeature.ActorImpl,
    private val state: FormFeature.State,
    private val action: Action,
    private val fields: Map<String, String>,
    private val attachments: List<FormFeature.State.AttachmentStatus>
) {

    /**
     * Sends the action type with the fields, identifiers, form id, step and attachments to the
     * provider.
     */
    suspend fun run(): Form {
        return actor.formProvider.apply(
            state.requestType,
            action.type,
            fields,
            state.identifiers.map,
            state.formId,
            state.step,
            attachments.map {
                // A null docId becomes an empty string, so attachments without a document id are
                // still sent.
                FormProvider.Attachment(
                    it.docId.orEmpty(),
                    it.id,
                    it.key
                )
            }
        )
    }
}
