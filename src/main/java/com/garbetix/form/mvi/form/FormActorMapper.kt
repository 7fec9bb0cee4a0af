/*
 * Turns actor inputs into form actions for the feature's streams, picking the conversion by kind.
 * Kinds 0, 1, 3, 4 and any unlisted kind pass a form event through fromFormEvent. Kind 5 converts
 * a field value change. Kind 2 resets the form and switches it to template editing with the given
 * request parameters.
 */
package com.garbetix.form.mvi.form

import com.garbetix.form.FieldEvents
import com.garbetix.form.FormEvents
import com.garbetix.form.di.RequestParams
import com.garbetix.form.model.KnownRequestType
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Maps actor inputs to streams of form actions; [kind] selects which mapping applies.
 */
class FormActorMapper(
    val actor: FormFeature.ActorImpl,
    val kind: Int,
) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        when (kind) {
            0 -> {
                val action = t as FormEvents.Action
                return FormFeature.ActorImpl.fromFormEvent(action)
            }
            1 -> {
                val action = t as FormEvents.Action
                return FormFeature.ActorImpl.fromFormEvent(action)
            }
            2 -> {
                // Kind 2 fills all four slots before emitting, so fromArray never receives a null
                // element.
                val actions = arrayOfNulls<FormFeature.FormAction>(4)
                val params = t as RequestParams
                val closeAction = FormFeature.ActorImpl.CLOSE_ACTION
                actions[0] = FormFeature.FormAction.Dismiss
                actions[1] = FormFeature.FormAction.ClearAll
                actions[2] = FormFeature.FormAction.FormNews.ShowLoading
                // The request type, form title and next-button label are all looked up by the
                // TEMPLATE_EDIT name, so the title and label match the new type.
                val type = KnownRequestType.TEMPLATE_EDIT
                val typeName = type.name
                var resources = actor.requestResourcesProvider
                val formTitle = resources.getFormTitle(typeName)
                val nextButtonLabel = resources.getNextButtonLabel(type.name)
                val requestType = type.name
                actions[3] = FormFeature.FormAction.ChangeRequestType(
                    requestType,
                    formTitle,
                    nextButtonLabel,
                    params,
                )
                // fromArray emits in array order. The form is dismissed and cleared and loading is
                // shown before ChangeRequestType carries the new type and params.
                return Observable.fromArray(*actions)
            }
            3 -> {
                val action = t as FormEvents.Action
                return FormFeature.ActorImpl.fromFormEvent(action)
            }
            4 -> {
                val action = t as FormEvents.Action
                return FormFeature.ActorImpl.fromFormEvent(action)
            }
            5 -> {
                val fieldAction = t as FieldEvents.FieldAction
                val closeAction = FormFeature.ActorImpl.CLOSE_ACTION
                // Both flags passed here are false. The slider mapping in FormActionMapper, by
                // contrast, builds its StartActionsType from true.
                return FormFeature.ActorImpl.fromValueChange(
                    fieldAction,
                    StartActionsType.fromFlag(false),
                    false,
                )
            }
            else -> {
                val action = t as FormEvents.Action
                return FormFeature.ActorImpl.fromFormEvent(action)
            }
        }
    }
}
