/*
 * Sends one form action to the form provider. It passes the action type, the field values and the
 * attachments given at construction, plus the request type, identifiers, form id and step from the
 * state it was built with.
 */
package com.garbetix.form.mvi.form

import com.garbetix.form.model.Action
import com.garbetix.form.model.Form
import com.garbetix.form.providers.FormProvider

internal class ApplyActionTask(
    private val actor: FormFeature.ActorImpl,
    private val state: FormFeature.State,
    private val action: Action,
    private val fields: Map<String, String>,
    private val attachments: List<FormProvider.Attachment>
) {

    /**
     * Suspends until the provider returns; a null Form goes straight to the caller.
     */
    suspend fun run(): Form? {
        return actor.formProvider.apply(
            state.requestType,
            action.type,
            fields,
            state.identifiers.map,
            state.formId,
            state.step,
            attachments
        )
    }
}
