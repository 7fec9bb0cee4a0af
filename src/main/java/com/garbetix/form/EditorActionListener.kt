/*
 * Runs the callback only for IME_ACTION_NONE and returns its result; every other action returns
 * false and is left unhandled.
 */
package com.garbetix.form

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class EditorActionListener(val onClick: () -> Boolean) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean = when(actionId) {
        EditorInfo.IME_ACTION_NONE -> onClick()
        else -> false
    }
}
