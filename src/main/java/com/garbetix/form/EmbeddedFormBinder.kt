/*
 * Wires up the embedded form screen. Feature state and UI events flow through three setup
 * transformers into the features, and the news of both features goes to the supplied consumers.
 */
package com.garbetix.form

import androidx.fragment.app.Fragment
import com.badoo.binder.using
import com.garbetix.form.embedded.EmbeddedFormBinderSetup1
import com.garbetix.form.embedded.EmbeddedFormBinderSetup3
import com.garbetix.form.embedded.EmbeddedFormBinderSetup4
import com.garbetix.form.mvi.contacts.ContactsFeature
import com.garbetix.form.mvi.form.FormFeature
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

/**
 * Bindings of the embedded form screen, on the binder of its FormBindings2.
 */
class EmbeddedFormBinder(
    view: Fragment,
    val formFeature: FormFeature,
    val contactsFeature: ContactsFeature,
    val newsConsumer: Consumer<FormFeature.News>,
    val contactsNewsConsumer: Consumer<ContactsFeature.ContactsNews>,
) {
    /**
     * Reuses the binder of a FormBindings2 built for the same fragment and features, so these
     * connections share that binder.
     */
    val binder = FormBindings2(view, formFeature, contactsFeature, null, null).binder

    /**
     * Each call adds five connections, so calling it twice delivers every event twice.
     */
    fun setup(uiEvents: ObservableSource<EmbeddedFormUiEvent>) {
        binder.bind(formFeature to contactsFeature using EmbeddedFormBinderSetup1(this))
        binder.bind(uiEvents to contactsFeature using EmbeddedFormBinderSetup3(this))
        binder.bind(uiEvents to formFeature using EmbeddedFormBinderSetup4(this))
        binder.bind(formFeature.news to newsConsumer)
        binder.bind(contactsFeature.news to contactsNewsConsumer)
    }
}
