package com.garbetix.form.mvi.form

import com.badoo.binder.Binder
import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.android.lifecycle.ResumePauseBinderLifecycle
import com.garbetix.form.mvi.cardDetails.CardDetailsFeature
import com.garbetix.form.mvi.contacts.ContactsFeature
import com.garbetix.form.mvi.delete.DeleteFeature
import com.garbetix.form.mvi.form.history.HistoryFeature
import com.garbetix.form.mvi.scan.ScanFeature

/**
 * Optional consumers may be null; the features are required.
 */
class FormBinder(
    view: FormFragment,
    val formFeature: FormFeature,
    val contactsFeature: ContactsFeature,
    val cardDetailsFeature: CardDetailsFeature,
    val historyFeature: HistoryFeature,
    val deleteFeature: DeleteFeature,
    val outputConsumer: FormNewsConsumer?,
    val eventConsumer: FormNewsConsumer?,
    val scanFeature: ScanFeature
) : AndroidBindings<FormFragment>(view) {

    /**
     * Bindings on this binder run only between resume and pause of the view's lifecycle.
     */
    val binder = Binder(ResumePauseBinderLifecycle(view.lifecycle))
}
