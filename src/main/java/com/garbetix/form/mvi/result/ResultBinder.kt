/*
 * Connects the result screen and the form feature through mvicore bindings. Feature state goes to
 * the view only between resume and pause. View clicks become wishes, and feature news goes to the
 * given consumer.
 */
package com.garbetix.form.mvi.result

import android.content.res.Resources
import com.badoo.binder.Binder
import com.badoo.binder.using
import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.android.lifecycle.ResumePauseBinderLifecycle
import com.garbetix.form.mvi.form.FormFeature
import io.reactivex.functions.Consumer

class ResultBinder(view: ResultFragment, val feature: FormFeature, consumer: Consumer<FormFeature.News>, val resources: Resources) :
    AndroidBindings<ResultFragment>(view) {

    val consumer: Consumer<FormFeature.News> = consumer

    /**
     * This binder follows the view's resume and pause, so state updates stop while the screen is
     * paused.
     */
    val resumePauseBinder = Binder(ResumePauseBinderLifecycle(view.lifecycle))

    override fun setup(view: ResultFragment) {
        resumePauseBinder.bind(feature to view using ResultBinderSetup2(this))
        binder.bind(view to feature using ResultBinderSetup1)
        binder.bind(feature.news to consumer)
    }
}
