/*
 * Maps a click action to a form wish with toFormEvent; the nullable return lets a click produce no
 * wish.
 */
package com.garbetix.form.mvi.result

import com.garbetix.form.ClickAction
import com.garbetix.form.mvi.form.FormFeature
import com.garbetix.form.toFormEvent

internal object ResultBinderSetup1 : (ClickAction) -> FormFeature.Wish? {
    override fun invoke(it: ClickAction) = it.toFormEvent()
}
