/*
 * Delegating FormRemoteStorage whose target is set at runtime through a mutable property, so the
 * real storage can be swapped after construction. Each call is forwarded unchanged.
 */
package com.garbetix.form.storages.form

import com.garbetix.form.model.Form
import com.garbetix.form.providers.FormProvider
import io.reactivex.Single

class FormStorageWrapper: FormRemoteStorage {
    /**
     * Must be assigned before any call.
     */
    var wrapped: FormRemoteStorage? = null

    override fun loadForm(
        requestType: String,
        uuid: String?,
        formId: String?,
        step: Long?,
        params: Map<String, String>,
        identifiers: Map<String, String>
    ): Single<Form> {
        // While wrapped is null, error() throws IllegalStateException synchronously at call time
        // instead of returning a failed Single.
        return wrapped?.loadForm(requestType, uuid, formId, step, params, identifiers) ?: error("wrapped is null")
    }

    override fun applyAction(
        requestType: String,
        actionType: String,
        fields: Map<String, String>,
        identifiers: Map<String, String>,
        formId: String?,
        step: Long?,
        attachments: List<FormProvider.Attachment>
    ): Single<Form> {
        // The attachments are passed through, so the wrapped storage's own overload decides
        // whether they are sent.
        return wrapped?.applyAction(requestType, actionType, fields, identifiers, formId, step, attachments)
            ?: error("wrapped is null")
    }
}
