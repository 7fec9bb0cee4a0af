package com.garbetix.form.mvi.result

import android.content.res.Resources
import com.badoo.binder.Binder
import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.android.lifecycle.ResumePauseBinderLifecycle
import com.garbetix.form.mvi.form.FormFeature
import com.garbetix.form.SubscriptionConsumer
import io.reactivex.functions.Consumer

class ResultBinder(view: ResultFragment, val feature: FormFeature, consumer: SubscriptionConsumer, val resources: Resources) :
    AndroidBindings<ResultFragment>(view) {

    val consumer: Consumer<*> = consumer

    /**
     * Bindings made through this binder are active only while the view is between resume and
     * pause.
     */
    val binder = Binder(ResumePauseBinderLifecycle(view.lifecycle))
}
