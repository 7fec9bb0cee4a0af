package com.garbetix.form

import com.badoo.binder.Binder
import com.badoo.mvicore.android.lifecycle.CreateDestroyBinderLifecycle
import com.badoo.mvicore.android.lifecycle.ResumePauseBinderLifecycle
import com.garbetix.form.mvi.form.FormFeature
import com.garbetix.form.mvi.form.main.FormMainFragment

class FormBindings (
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
}
