/*
 * Calls onClick for an Enter key-down and returns its result as consumed; every other key event
 * returns false.
 */
package com.garbetix.form

import android.view.KeyEvent
import android.view.View

class EnterKeyListener(
    val onClick: () -> Boolean
) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        return if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
            onClick()
        } else false
    }
}
