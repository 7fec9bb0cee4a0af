/*
 * Connects the form and contacts features to the container fragment through two binders tied to
 * the fragment lifecycle. Actions from the fragment become feature wishes through two mapping
 * functions, and a null mapping sends nothing. Form news, contacts news and the converted form
 * state go to optional consumers. All bindings are made in setup, and each one starts and stops
 * with the fragment's lifecycle.
 */
package com.garbetix.form

import androidx.lifecycle.Lifecycle
import com.badoo.binder.Binder
import com.badoo.mvicore.android.lifecycle.CreateDestroyBinderLifecycle
import com.badoo.mvicore.android.lifecycle.ResumePauseBinderLifecycle
import com.garbetix.form.mvi.contacts.ContactsFeature
import com.garbetix.form.mvi.form.FormFeature
import com.badoo.binder.using
import com.garbetix.form.model.ResultState
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

internal class ContainerBinder(
    view: ContainerFragment,
    private val feature: FormFeature,
    private val contactsFeature: ContactsFeature,

    private val contactsEventConsumer: ContainerEventConsumer?,
    private val formEventConsumer: ContainerEventConsumer?,

    private val errorEventConsumer: ContainerEventConsumer?
) {
    lateinit var formWishConsumer: Consumer<FormFeature.Wish>
    lateinit var contactsWishConsumer: Consumer<ContactsFeature.Wish>
    lateinit var errorConsumer: Consumer<*>

    /**
     * Bindings here run only between resume and pause, so actions emitted while paused reach no
     * feature.
     */
    val resumePauseBinder = Binder(ResumePauseBinderLifecycle(view.lifecycle))
    /**
     * Bindings here run from create to destroy, so news still arrives while the fragment is
     * paused.
     */
    val createDestroyBinder = Binder(CreateDestroyBinderLifecycle(view.lifecycle))

    /**
     * Only SetLoading maps to a contacts wish, and its loading flag becomes the permission result;
     * SetLoading(true) gives PermissionResult(true).
     */
    internal fun uiEventToContactsWish(event: FormAction): ContactsFeature.Wish? {
        return when (event) {
            is FormAction.SetLoading -> ContactsFeature.Wish.PermissionResult(event.loading)

            else -> null
        }
    }

    /**
     * Idle confirms the form, while the ESIA code and the selected URI pass through unchanged; any
     * other action gives null and is not sent.
     */
    internal fun uiEventToFormAction(event: FormAction): FormFeature.Wish? {
        return when (event) {
            is FormAction.Idle -> FormFeature.Wish.ConfirmForm
            is FormAction.ApplyEsiaCode -> FormFeature.Wish.ApplyEsiaCode(event.code)
            is FormAction.UriSelected -> FormFeature.Wish.AttachFile(event.uri)
            else -> null
        }
    }

    /**
     * The host's view of the form: its request type, identifiers and result (DRAFT until one comes).
     */
    private fun stateToFormState(state: FormFeature.State) =
        FormStateListener.FormState(state.requestType, state.identifiers.map, state.result?.state ?: ResultState.DRAFT)

    /**
     * Form news, form state and contacts news reach the fragment while it exists; its own events
     * reach the features only while it is resumed.
     */
    fun setup(viewEvents: ObservableSource<FormAction>) {
        // A null consumer leaves its stream unbound, with no error.
        formEventConsumer?.let { createDestroyBinder.bind(feature.news to it) }
        // The whole state stream is bound here, so this consumer gets a FormState for each state
        // emission.
        errorEventConsumer?.let { createDestroyBinder.bind(feature to it using ::stateToFormState) }
        contactsEventConsumer?.let { createDestroyBinder.bind(contactsFeature.news to it) }
        // Each action is offered to both mappers, and it reaches a feature only if that mapper
        // returns a wish.
        resumePauseBinder.bind(viewEvents to feature using ::uiEventToFormAction)
        resumePauseBinder.bind(viewEvents to contactsFeature using ::uiEventToContactsWish)
    }
}
