/*
 * Converts a value emitted for a captured action into a form action, choosing the conversion by
 * kind. Kind 0 rewraps the action held by a ProcessAsyncActionResult as a LoadTemplateAction, and
 * any other kind reads a slider item list and wraps one PutValue in an Observable.
 */
package com.garbetix.form.mvi.form

import com.garbetix.form.model.Field
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Maps values emitted for a captured [action] to form actions; [kind] selects which mapping applies.
 */
class FormActionMapper(
    val action: FormFeature.Action2,
    val kind: Int,
) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        when (kind) {
            0 -> {
                val tick = t as Long
                val closeAction = FormFeature.ActorImpl.CLOSE_ACTION
                // The result is built only from the captured action, so each emission maps to a
                // LoadTemplateAction carrying the same inner action.
                return FormFeature.FormAction.LoadTemplateAction(
                    (action as FormFeature.Action2.ProcessAsyncActionResult).action,
                )
            }
            else -> {
                val list = t as List<Field.SliderValueItem>
                val closeAction = FormFeature.ActorImpl.CLOSE_ACTION
                val setPosition = action as FormFeature.Action2.SetFieldPosition
                // The value is the term of the item at the captured position, turned into text.
                // For example, position 1 over items with terms 3, 6 and 12 puts "6". A position
                // outside the list throws IndexOutOfBoundsException.
                return Observable.just(
                    FormFeature.FormAction.PutValue(
                        fieldName = setPosition.fieldName,
                        value = list[setPosition.position].term.toString(),
                        fieldRefresh = false,
                        formRefresh = false,
                        startActionsType = StartActionsType.fromFlag(true),
                        actionMeta = mapOf(),
                        indexes = null,
                        newValidate = true,
                        isExternal = false,
                    ),
                )
            }
        }
    }
}
