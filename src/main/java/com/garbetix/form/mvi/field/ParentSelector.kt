/*
 * Steps one level up the view hierarchy, giving the parent's parent or null.
 */
package com.garbetix.form.mvi.field

import android.view.ViewParent

internal object ParentSelector : (ViewParent) -> ViewParent? {
    override fun invoke(it: ViewParent) = it.parent
}
