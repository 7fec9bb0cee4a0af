/*
 * Creates a Binder tied to the fragment's lifecycle through ResumePauseBinderLifecycle, so its
 * bindings connect on resume and disconnect on pause.
 */
package com.garbetix.form

import androidx.fragment.app.Fragment
import com.badoo.binder.Binder
import com.badoo.mvicore.android.lifecycle.ResumePauseBinderLifecycle
import com.garbetix.form.embedded.EmbeddedFormOptions
import com.garbetix.form.mvi.contacts.ContactsFeature
import com.garbetix.form.mvi.form.FormFeature

class FormBindings2(
    view: Fragment,
    feature: FormFeature,
    contactsFeature: ContactsFeature,
    embeddedOptions: EmbeddedFormOptions?,
    embeddedOptions2: EmbeddedFormOptions?,
) {
    val binder = Binder(ResumePauseBinderLifecycle(view.lifecycle))
}
