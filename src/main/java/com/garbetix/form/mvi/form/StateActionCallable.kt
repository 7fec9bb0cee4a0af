/*
 * Computes, for one state and UI action, the value the caller needs, with kind choosing the
 * branch: a value-setting effect, a field lookup, a filtered list of actions, a file request,
 * slider items or navigation news between stepwise fields. When nothing applies, most branches
 * return null or an empty Observable or Maybe. Each call reads only the captured state and action.
 */
package com.garbetix.form.mvi.form

import com.garbetix.form.model.KnownRequestType
import com.garbetix.form.toPreview
import io.reactivex.Maybe
import io.reactivex.Observable
import java.util.concurrent.Callable

// kind selects which handler runs for the given state and action
class StateActionCallable(val state: FormFeature.State, val action: FormFeature.Action2, val kind: Int)
    : Callable<Any?> {

    constructor(action: FormFeature.Action2, state: FormFeature.State, kind: Int) : this(state, action, kind)

    override fun call(): Any? = when (kind) {
        // Skips setting amountDestination to the value it already holds. Any other call produces a
        // forced PutValue, marked changed if the action says so or if the value differs from the
        // current one.
        0 -> (action as FormFeature.Action2.SetFieldValue)
            .takeIf { it.fieldName != "amountDestination" || it.value != state.getFieldValue("amountDestination") }
                ?.let {
                    Observable.just<Any>(FormFeature.Effect.PutValue(
                    it.fieldName,
                    it.value,
                    false,
                    false,
                    it.startActions,
                    it.otherFieldsValues,
                    it.direction,
                    it.valueChanged || it.value != state.getFieldValue(it.fieldName),
                    force = true,
            )) } ?: Observable.empty<Any>()

        1 -> state.findField((action as FormFeature.Action2.ProcessFieldValue).fieldName)
        2 -> state.findField((action as FormFeature.Action2.ValidateField).fieldName)
        // Returns null rather than an empty list when no action passes all eight filters.
        3 -> state.actions.asSequence()
            .filter(`FormFeature$ActorImpl$invoke$20$1`.INSTANCE)
            .filter(`FormFeature$ActorImpl$invoke$20$2`.INSTANCE)
            .filter(`FormFeature$ActorImpl$invoke$20$3`(action))
            .filter(`FormFeature$ActorImpl$invoke$20$4`(action))
            .filter(`FormFeature$ActorImpl$invoke$20$5`.INSTANCE)
            .filter(`FormFeature$ActorImpl$invoke$20$6`(state))
            .filter(`FormFeature$ActorImpl$invoke$20$7`(state))
            .filter(`FormFeature$ActorImpl$invoke$20$8`(action, state))
            .toList()
            .takeIf { it.isNotEmpty() }
        // Keeps actions whose dependencies are filled and free of error hints and that still have
        // at least one empty affected field; returns null if none remain.
        4 -> (action as FormFeature.Action2.ExecuteSyncActionsForNext).actions
            .filter {
                // Optional fields are used only when the required list is empty. An action passes
                // if the checked list is empty or every value in it is non-empty, so required [a]
                // with an empty a fails.
                val required = it.required.ifEmpty { it.optional }.map { state.getFieldValue(it) }
                required.isEmpty() || required.all { !it.isNullOrEmpty() }
            }
            .filter {
                // Drops any action where a required field carries an error hint.
                val required = it.required.mapNotNull { state.getErrorHint(it) }
                required.isEmpty()
            }
            .filter { it.affected.any { field -> state.getFieldValue(field).isNullOrEmpty() } }
            .takeIf { it.isNotEmpty() }
        
        // Returns only an action of the named type that has a refresh time and is listed by the
        // state as repeatable.
        5 -> state.actions
            .find { it.type == (action as FormFeature.Action2.ExecuteRepeatableAction).actionName && it.timeToRefresh != null && state.repeatableActions.contains(it.type) }
        
        // The field is returned only while the state cannot be submitted.
        6 -> state.findField((action as FormFeature.Action2.SelectAttachment).name)
            .takeIf { !state.canSubmit }
        
        // An unknown key yields an empty Maybe instead of a file request.
        7 -> state.attachment?.types?.find { it.key == (action as FormFeature.Action2.SelectFileType).key }
                ?.let { Maybe.just<Any>(FormFeature.Effect.RequestFile(
                    key = it.key,
                    source = it.source,
                    extensions = it.extensions.map { it.value },
                )) }
                ?: Maybe.empty<Any>()
        8 -> state.findField((action as FormFeature.Action2.SetFieldPosition).fieldName)
            ?.sliderValueItems
        9 -> {
            val navigation = action as FormFeature.Action2.ProcessNavigation
            val stepFields = state.stepFields.value
            // index is -1 when the field is not a step field. In that case take(-1+…) yields
            // nothing for PREVIOUS, and drop(0) makes NEXT start from the first field.
            val index = stepFields.indexOfFirst { it.name == navigation.fieldName }
            when (navigation.direction) {
                Direction.LIST -> FormFeature.Effect.FormNews.ShowLoading
                // Goes back to the nearest stepwise field before the current one, or shows loading
                // if there is none.
                Direction.PREVIOUS -> stepFields.take(index).lastOrNull { it.isStepwise }
                        ?.let {
                            FormFeature.Effect.FormNews.PreviewLoaded(it.toPreview())
                        }
                    ?: FormFeature.Effect.FormNews.ShowLoading
                Direction.NEXT, Direction.NEXT_WEAK -> {
                    // For SELF requests on either amount field, both amount hints are checked
                    // together; otherwise only the current field's hint is checked.
                    val shouldPassErrors = state.requestType == KnownRequestType.SELF.name && navigation.fieldName in setOf("amount", "amountDestination")
                    val isValid = if (shouldPassErrors) arrayOf(state.getErrorHint("amount"), state.getErrorHint("amountDestination")).filterNotNull()
                    else listOfNotNull(state.getErrorHint(navigation.fieldName))
                    // With no hints, previews the next stepwise field after the current one, or
                    // shows loading if there is none. Any hint makes the branch return null.
                    if (isValid.isEmpty()) stepFields.drop(index + 1).firstOrNull { it.isStepwise }
                            ?.let {
                                FormFeature.Effect.FormNews.PreviewLoaded(it.toPreview())
                            }
                            ?: FormFeature.Effect.FormNews.ShowLoading
                    else null
                }
            }
        }
        else -> (action as FormFeature.Action2.ProcessFieldValue).takeIf {
            // Returns the state's actions only for a user change that is not the initial one and
            // has typical start actions enabled.
            it.startActions.isTypicalEnabled && !it.isInit && it.changedByUser
        }
                ?.let { state.actions }
    }
}
