/*
 * Connects the form page and FormFeature in both directions through two Binders, each tied to a
 * different span of the fragment lifecycle. UI events from the page become wishes to the feature,
 * and feature states become view models for the page. The constructor only creates the binders, so
 * no connection exists until setup runs.
 */
package com.garbetix.form

import com.badoo.binder.Binder
import com.badoo.binder.using
import com.badoo.mvicore.android.lifecycle.CreateDestroyBinderLifecycle
import com.badoo.mvicore.android.lifecycle.ResumePauseBinderLifecycle
import com.garbetix.form.mvi.form.FormFeature
import com.garbetix.form.mvi.form.main.FormMainFragment
import com.garbetix.form.mvi.form.main.FormMainViewModel

class FormMainBinder (
    view : FormMainFragment,
    formFeature: FormFeature,
    ) {
    val feature = formFeature
    /**
     * resumeBinder connections run between resume and pause, and createDestroyBinder connections
     * between create and destroy of the fragment lifecycle.
     */
    val resumeBinder = Binder(ResumePauseBinderLifecycle(view.lifecycle))
    val createDestroyBinder = Binder(CreateDestroyBinderLifecycle(view.lifecycle))

    /**
     * The button submits the form; it shows the form's button label and is enabled once the form can be sent.
     */
    fun setup(view: FormMainFragment) {
        createDestroyBinder.bind(view to feature using { event: FormMainUiEvent ->
            when (event) {
                // The when is exhaustive over the sealed event type, so a new event case must map
                // to a wish here before this compiles.
                FormMainUiEvent.Default -> FormFeature.Wish.Submit
            }
        })
        resumeBinder.bind(feature to view using { state: FormFeature.State ->
            FormMainViewModel(
                buttonLabel = state.buttonLabel.orEmpty(),
                buttonEnabled = when {
                    // A null label is tested first, so the button stays invisible whatever
                    // canSubmit says, and the label text becomes an empty string. A label such as
                    // Pay with canSubmit false gives DISABLED.
                    state.buttonLabel == null -> FormMainViewModel.ButtonState.INVISIBLE
                    state.canSubmit -> FormMainViewModel.ButtonState.ENABLED
                    else -> FormMainViewModel.ButtonState.DISABLED
                }
            )
        })
    }
}
