/*
 * Wraps one apply-action request as a suspend function value taking a CoroutineScope, so it can be
 * stored and run later. All arguments are captured at construction, but owner.formProvider is read
 * only when the call runs.
 */
package com.garbetix.form.storages.form

import com.garbetix.form.model.Form
import kotlinx.coroutines.CoroutineScope

// Applies the action through the sender's form provider, without attachments
internal class ApplyActionCall(
    private val owner: BackgroundActionSender,
    private val requestType: String,
    private val actionType: String,
    private val fields: Map<String, String>,
    private val identifiers: Map<String, String>,
    private val formId: String?,
    private val step: Long?
) : suspend (CoroutineScope) -> Form? {
    /**
     * The scope argument is ignored. The captured values are passed unchanged, and the provider's
     * result, possibly null, is returned as is.
     */
    override suspend fun invoke(scope: CoroutineScope): Form? =
        owner.formProvider.apply(requestType, actionType, fields, identifiers, formId, step, emptyList())
}
