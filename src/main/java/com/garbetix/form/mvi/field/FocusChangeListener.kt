package com.garbetix.form.mvi.field

import android.view.View
import com.garbetix.form.FormEffect

@Suppress("FunctionName")
internal class FocusChangeListener(
    val fragment: FieldFragment,
    val kind: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // kind 0 (second input) emits Close and any other kind (input) emits Dismiss, and losing focus emits nothing.
        when (kind) {
            0 -> {
                if (hasFocus) {
                    fragment.subject.onNext(FormEffect.Close)
                }
            }
            else -> {
                if (hasFocus) {
                    fragment.subject.onNext(FormEffect.Dismiss)
                }
            }
        }
    }
}
