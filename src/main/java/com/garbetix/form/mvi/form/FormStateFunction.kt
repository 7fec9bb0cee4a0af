/*
 * Maps one input to a form feature result, with kind choosing the branch: field checks, link
 * handling, submission, form loading, form processing or applying an action. The submit branch,
 * kind 2, validates first and emits any errors as effects. Only when the state is clean does it
 * upload unfinished attachments or apply the action, and it then re-enters this class with kind 6
 * to process the returned form.
 */
package com.garbetix.form.mvi.form

import com.garbetix.form.model.Action
import com.garbetix.form.model.Field
import com.garbetix.form.model.Form
import com.garbetix.form.providers.UploadProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.internal.operators.mixed.SingleFlatMapObservable
import io.reactivex.internal.operators.observable.ObservableCreate
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.schedulers.Schedulers

// kind selects which handler runs for the given actor and state
class FormStateFunction(val actor: FormFeature.ActorImpl, val state: FormFeature.State, val kind: Int) : Function<Any, Any?> {

    /**
     * This constructor takes its arguments in reverse order and fixes kind to 2, the submit
     * branch.
     */
    constructor(state: FormFeature.State, actor: FormFeature.ActorImpl) : this(actor, state, 2)

    override fun apply(act: Any): Any? = when (kind) {
        0 -> {
            val field = act as Field
            val checker = actor.fieldChecker
            // Wraps a created observable over the state, field and checker, and maps each of its
            // items through ActorMapper with kind 5.
            ObservableMap(
                ObservableCreate(androidx.camera.core.processing.j_2(state, 3, field, checker)),
                ActorMapper(actor, 5),
            )
        }
        // Kinds 1 and 3 behave the same: the input string goes to handleLink along with the state.
        1 -> actor.handleLink(act as String, state)
        2 -> {
            val action = act as Action
            val attachments = state.attachmentsStatus
            // Finds the first required attachment type whose count exceeds the number of attached
            // items carrying its key. For example, a count of 2 with one matching item yields an
            // error effect.
            val attachmentError = state.attachment?.types?.filter { it.required }
                    ?.firstOrNull { it.count > attachments.count { a -> a.typeKey == it.key } }
                    // 2132017650: message about a missing required attachment
                    ?.let { FormFeature.Effect.PutAttachmentsError(actor.resources.getString(2132017650, it.title)) }
            // Validates every amount input field and keeps only those whose validation returns a
            // message, turning each into a local error that is shown.
            val amountInvalidity = state.fields.filter { FormFeature.State.isAmountInput(it) }.map { it.name to actor.validateField(it, state) }
                    .filter { it.second != null }
                    .map { FormFeature.Effect.PutErrorLocal(it.first, it.second!!, shouldShow = true) }
            val errors = listOfNotNull(attachmentError) + amountInvalidity
            // Submission stops if there are new errors or if any amount field already has an error
            // hint. In the hint-only case the emitted stream is empty.
            if (errors.isNotEmpty() || state.fields.filter { FormFeature.State.isAmountInput(it) }
                    .map { state.getErrorHint(it.name) }.any { it != null }) {
                Observable.fromIterable(errors)
            } else {
                // Any attachment not marked done, whether false or null, is uploaded first. Only
                // when every attachment is done is the action applied, with its result flat-mapped
                // through kind 6 without a concurrency limit.
                val observable: Observable<*> = if (attachments.any { it.done != true }) {
                    val attachs = attachments.filter { it.done != true }.map {
                        UploadProvider.Item(
                                typeKey = it.typeKey,
                                title = it.title,
                                file = it.file
                        )
                    }
                    SingleFlatMapObservable(actor.uploadProvider.upload(state.requestType, attachs), UploadResultFunction(15))
                } else actor.applyAction(state, action, attachments)
                        .toObservable()
                        .flatMap(FormStateFunction(actor, state, 6), Int.MAX_VALUE)
                // Both paths subscribe on the io scheduler and deliver results on the main thread.
                observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
            }
        }
        3 -> actor.handleLink(act as String, state)
        4 -> {
            act as FormFeature.State
            val requestType = state.requestType
            val requestParams = state.requestParams
            val params = requestParams.params.map
            // The initial values are sent until the form has a timestamp; after that, the current
            // form values are sent.
            val values = if (state.formTimestamp == null) requestParams.initialValues else state.formValues.map
            // FormLoadConsumer with kind 0 runs when the load is subscribed, before any result
            // arrives.
            SingleDoOnSubscribe(
                actor.loadForm(requestType, requestParams.source, state.formId, state.formTimestamp, params, values),
                FormLoadConsumer(actor, requestType, params, 0),
            )
        }
        // Kinds 5 and 6 differ only in the final process flag (true versus false) and in the
        // ActorMapper kind applied to the result.
        5 -> ObservableMap(actor.formProcessor.process(act as Form, state, null, null, true), ActorMapper(actor, 4))
        6 -> ObservableMap(actor.formProcessor.process(act as Form, state, null, null, false), ActorMapper(actor, 6))
        7 -> actor.applyAction(state, act as Action, emptyList())
        else -> actor.formProcessor.process(act as Form, state, null, null, false)
    }
}
