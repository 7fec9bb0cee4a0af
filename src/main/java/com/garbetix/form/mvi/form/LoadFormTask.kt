/*
 * Wraps one suspending call to the form provider's load, using the request type, uuid, form id,
 * optional step, params and identifiers captured at construction. The call may return null.
 */
package com.garbetix.form.mvi.form

import com.garbetix.form.model.Form

internal class LoadFormTask(
    private val actor: FormFeature.ActorImpl,
    private val requestType: String,
    private val uuid: String,
    private val formId: String,
    private val step: Long?,
    private val params: Map<String, String>,
    private val identifiers: Map<String, String>
) {

    suspend fun run(): Form? = actor.formProvider.load(
        requestType,
        uuid,
        formId,
        step,
        params,
        identifiers
    )
}
