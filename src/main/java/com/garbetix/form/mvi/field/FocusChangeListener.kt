package com.garbetix.form.mvi.field

import android.view.View
import com.garbetix.form.FormEffect3

@Suppress("FunctionName")
class FocusChangeListener(
    val fragment: FieldFragment,
    val kind: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // kind 0 emits Submit and any other kind emits Dismiss, and losing focus emits nothing.
        when (kind) {
            0 -> {
                if (hasFocus) {
                    fragment.events.onNext(FormEffect3.Submit)
                }
            }
            else -> {
                if (hasFocus) {
                    fragment.events.onNext(FormEffect3.Dismiss)
                }
            }
        }
    }
}
