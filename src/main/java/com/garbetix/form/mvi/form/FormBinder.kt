/*
 * Connects the form screen and its features: screen events become wishes for the form, delete and
 * scan features, form states become wishes for card details, contacts, history, delete and scan,
 * and delete and scan news return to the form as wishes. The screen gets one FieldState merged
 * from three feature states, and news go to the optional consumers.
 */
package com.garbetix.form.mvi.form

import com.badoo.binder.Binder
import com.badoo.binder.using
import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.android.lifecycle.ResumePauseBinderLifecycle
import com.garbetix.form.FieldState
import com.garbetix.form.mvi.cardDetails.CardDetailsFeature
import com.garbetix.form.mvi.contacts.ContactsFeature
import com.garbetix.form.mvi.delete.DeleteFeature
import com.garbetix.form.mvi.form.history.HistoryFeature
import com.garbetix.form.mvi.scan.ScanFeature
import io.reactivex.Observable
import io.reactivex.functions.Function3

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
     * Links bound here work only between the fragment's resume and pause.
     */
    val resumePauseBinder = Binder(ResumePauseBinderLifecycle(view.lifecycle))

    /**
     * The screen's events and the features' links to each other live from create to destroy; what the
     * screen shows (state, dialogs, navigation) reaches it while it is resumed.
     */
    override fun setup(view: FormFragment) {
        // Each screen event goes to all three transformers; each returns null for events it does
        // not handle, and a null sends no wish.
        binder.bind(view to formFeature using UiEventTransformer(this))
        binder.bind(view to deleteFeature using UiEventToDeleteWish(this))
        binder.bind(view to scanFeature using UiEventToScanWish(this))
        // These run on every form state, so a wish is sent again each time the form changes,
        // unless the mapper returns null.
        binder.bind(formFeature to cardDetailsFeature using StateToCardDetailsWish(this))
        binder.bind(formFeature to contactsFeature using StateToContactsWish(this))
        binder.bind(formFeature to historyFeature using StateToHistoryWish(this))
        binder.bind(formFeature to deleteFeature using StateToDeleteWish)
        binder.bind(formFeature to scanFeature using StateToScanWish)
        // Delete and scan outcomes come back as news and are turned into form wishes here.
        binder.bind(deleteFeature.news to formFeature using DeleteNewsToFormWish(this))
        binder.bind(scanFeature.news to formFeature using ScanNewsToFormWish(this))
        // combineLatest emits once all three features have a state, then on any change; fieldState
        // shows progress if any feature is busy and history only for a non-empty autopaymentId.
        resumePauseBinder.bind(
            Observable.combineLatest(
                Observable.wrap(formFeature), Observable.wrap(deleteFeature), Observable.wrap(scanFeature),
                Function3(::fieldState)
            ) to view
        )
        // A null consumer leaves that news stream unbound.
        outputConsumer?.let { resumePauseBinder.bind(formFeature.news to it) }
        eventConsumer?.let { resumePauseBinder.bind(deleteFeature.news to it) }
    }

    /**
     * History shows once the form has an autopayment; a template that cannot be deleted can be edited.
     */
    private fun fieldState(form: FormFeature.State, delete: DeleteFeature.State, scan: ScanFeature.State) = FieldState(
        historyAvailable = !form.identifiers.autopaymentId.isNullOrEmpty(),
        progress = form.progress || delete.progress || scan.progress,
        asyncProgress = form.asyncProgress,
        title = form.title.orEmpty(),
        actions = FieldState.Actions(
            deleteConfirmMessage = delete.confirmMessage,
            deletable = delete.isDeletable,
            editable = form.requestParams.additional.templateId != null && !delete.isDeletable,
            qrScan = form.scanQrAvailable,
            documentScan = scan.isAvailable
        )
    )
}
