/*
 * Contract for loading a form and applying an action, each answered as a Single Form. By default
 * the attachment overload drops its attachments and calls the six-argument one. That one, by
 * default, fails with NotImplementedError, so an implementation must override at least one of
 * them.
 */
package com.garbetix.form.storages.form

import com.garbetix.form.model.Form
import com.garbetix.form.providers.FormProvider
import io.reactivex.Single

interface FormRemoteStorage {

    fun loadForm(
        requestType: String,
        uuid: String?,
        formId: String?,
        step: Long?,
        params: Map<String, String>,
        identifiers: Map<String, String>
    ): Single<Form>

    fun applyAction(
        requestType: String,
        actionType: String,
        fields: Map<String, String>,
        identifiers: Map<String, String>,
        formId: String?,
        step: Long?,
    ): Single<Form> = Single.error(NotImplementedError())

    /**
     * Implementations that send attachments override this overload; the default silently ignores
     * them.
     */
    fun applyAction(
        requestType: String,
        actionType: String,
        fields: Map<String, String>,
        identifiers: Map<String, String>,
        formId: String?,
        step: Long?,
        attachments: List<FormProvider.Attachment>
    ): Single<Form> = applyAction(requestType, actionType, fields, identifiers, formId, step)
}
