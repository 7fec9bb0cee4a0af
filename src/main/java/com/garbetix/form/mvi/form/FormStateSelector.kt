/*
 * Reads one value from a captured form state when called, and the kind chooses which value. The
 * results are the file-type dialog action, the first synchronous action while the form cannot
 * submit, the request params, the uuid value, a button redirect URL, the amount field or the
 * exchange button action. Several of these can be null.
 */
package com.garbetix.form.mvi.form

import com.garbetix.form.model.Attachment
import com.garbetix.form.model.Field
import io.reactivex.Maybe
import io.reactivex.internal.operators.maybe.MaybeEmpty
import java.util.concurrent.Callable

/**
 * Reads a value out of the captured [state]; [kind] selects which value.
 */
class FormStateSelector(val state: FormFeature.State, val kind: Int) :
    Callable<Any?> {

    override fun call(): Any? {
        var result: Any? = null
        when (kind) {
            0 -> {
                val closeAction = FormFeature.ActorImpl.CLOSE_ACTION
                val attachment = state.attachment
                val fileTypes: Maybe<*>
                if (attachment?.types == null) {
                    // With no attachment, or no type list, the result is an empty Maybe, so no
                    // dialog action follows.
                    fileTypes = MaybeEmpty.INSTANCE
                } else {
                    val typesTitle = attachment.typesTitle
                    val list = ArrayList<Attachment.Type>()
                    // Offer only the types that still have free slots left
                    for (type in attachment.types) {
                        val statuses = state.attachmentsStatus
                        // Counts the statuses filed under this type (their typeKey). With a limit of 3, a
                        // type with 2 statuses is still offered and a type with 3 is dropped.
                        val count = statuses.count { it.typeKey == type.key }
                        if (count < type.count) {
                            list.add(type)
                        }
                    }
                    // When every type is full the list is empty, but the dialog action is still
                    // emitted.
                    fileTypes = Maybe.just(FormFeature.FormAction.ShowFileTypeDialog(typesTitle, list))
                }
                return fileTypes
            }
            1 -> {
                val closeAction = FormFeature.ActorImpl.CLOSE_ACTION
                val action =
                    state.actions.firstOrNull { !it.async }
                // A non-async action is returned only while canSubmit is false. Once the form can
                // submit the result is null, and it is also null when no action is synchronous.
                return if (!state.canSubmit) action else null
            }
            2 -> {
                val closeAction = FormFeature.ActorImpl.CLOSE_ACTION
                return state.requestParams
            }
            3 -> {
                val closeAction = FormFeature.ActorImpl.CLOSE_ACTION
                return state.uuid.value
            }
            4 -> {
                val closeAction = FormFeature.ActorImpl.CLOSE_ACTION
                val button = state.button
                if (button != null) {
                    result = button.redirectUrl
                }
                return result
            }
            5 -> {
                val closeAction = FormFeature.ActorImpl.CLOSE_ACTION
                return state.uuid.value
            }
            6 -> {
                val closeAction = FormFeature.ActorImpl.CLOSE_ACTION
                return state.findField("amount")
            }
            else -> {
                val closeAction = FormFeature.ActorImpl.CLOSE_ACTION
                // An action's type is compared with the enum constant's name as a string, and the
                // first match wins.
                return state.actions.firstOrNull { it.type == Field.Type.EXCHANGE_BUTTON.name }
            }
        }
    }
}
