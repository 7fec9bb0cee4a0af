package com.garbetix.form

import androidx.lifecycle.Lifecycle
import com.badoo.binder.Binder
import com.badoo.mvicore.android.lifecycle.CreateDestroyBinderLifecycle
import com.badoo.mvicore.android.lifecycle.ResumePauseBinderLifecycle
import com.garbetix.form.mvi.contacts.ContactsFeature
import com.garbetix.form.mvi.form.FormFeature
import io.reactivex.functions.Consumer

class ContainerBinder(
    view: ContainerFragment,
    feature: FormFeature,
    contactsFeature: ContactsFeature,

    contactsEventConsumer: ContainerEventConsumer?,
    formEventConsumer: ContainerEventConsumer?,

    errorEventConsumer: ContainerEventConsumer?
) {
    /**
     * Reading any of these before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var formWishConsumer: Consumer<FormFeature.Action2>
    lateinit var contactsWishConsumer: Consumer<ContactsFeature.Wish>
    lateinit var errorConsumer: Consumer<*>

    /**
     * Bindings made here are active only between resume and pause of the view lifecycle.
     */
    val resumePauseBinder = Binder(ResumePauseBinderLifecycle(view.lifecycle))
    /**
     * Bindings made here last from create until destroy.
     */
    val createDestroyBinder = Binder(CreateDestroyBinderLifecycle(view.lifecycle))

    /**
     * Only SetLoading reaches the contacts feature; other events return null.
     */
    internal fun uiEventToContactsWish(event: ContainerUIEvent): ContactsFeature.Wish? {
        return when (event) {
            is ContainerUIEvent.SetLoading -> ContactsFeature.Wish.PermissionResult2(event.loading)

            else -> null
        }
    }

    /**
     * Unmapped events return null.
     */
    internal fun uiEventToFormAction(event: ContainerUIEvent): FormFeature.Action2? {
        return when (event) {
            is ContainerUIEvent.Idle -> FormFeature.Action2.ConfirmForm
            is ContainerUIEvent.ApplyEsiaCode -> FormFeature.Action2.ApplyEsiaCode(event.code)
            is ContainerUIEvent.UriSelected -> FormFeature.Action2.AttachFile(event.uri)
            else -> null
        }
    }
}
