/*
 * Bridges the Rx-based remote form storage to the suspending FormProvider interface. Both calls
 * switch to the IO dispatcher, pass their arguments through unchanged and suspend until the
 * storage's Rx result arrives.
 */
package com.garbetix.form.providers

import com.garbetix.form.model.Form
import com.garbetix.form.storages.form.FormRemoteStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

internal class FormRxProvider(
    private val storage: FormRemoteStorage
) : FormProvider {

    /**
     * Cancelling the calling coroutine also disposes the pending Rx subscription that await()
     * holds.
     */
    override suspend fun apply(
        requestType: String,
        actionType: String,
        fields: Map<String, String>,
        identifiers: Map<String, String>,
        formId: String?,
        step: Long?,
        attachments: List<FormProvider.Attachment>
    ): Form = withContext(Dispatchers.IO) {
        // await() suspends without blocking the thread, and an error emitted by the storage is
        // rethrown here to the caller.
        storage.applyAction(
            requestType,
            actionType,
            fields,
            identifiers,
            formId,
            step,
            attachments
        ).await()
    }

    override suspend fun load(
        requestType: String,
        uuid: String?,
        formId: String?,
        step: Long?,
        params: Map<String, String>,
        identifiers: Map<String, String>
    ): Form = withContext(Dispatchers.IO) {
        storage.loadForm(requestType, uuid, formId, step, params, identifiers).await()
    }

}
