/*
 * Holds a Binder tied to the history fragment's lifecycle, which connects on resume and
 * disconnects on pause. The feature and resources are exposed for callers to wire.
 */
package com.garbetix.form

import android.content.res.Resources
import com.badoo.binder.Binder
import com.badoo.mvicore.android.lifecycle.ResumePauseBinderLifecycle
import com.garbetix.form.mvi.form.history.FormHistoryFragment
import com.garbetix.form.mvi.form.history.HistoryFeature

class FormHistoryBinder(view: FormHistoryFragment, val feature: HistoryFeature, val resources: Resources) {
    val binder = Binder(ResumePauseBinderLifecycle(view.lifecycle))
}
