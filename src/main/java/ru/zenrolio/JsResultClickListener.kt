/*
 * Settles a JavaScript dialog's JsResult when a dialog button is clicked. The mode fixed at
 * construction decides the outcome, and the clicked button (which) is not consulted.
 */
package ru.zenrolio

import android.content.DialogInterface
import android.webkit.JsResult

class JsResultClickListener(private val result: JsResult, private val mode: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            MODE_CONFIRM -> {
                result.confirm()
            }
            else -> {
                result.cancel()
            }
        }
    }

    companion object {

        const val MODE_CONFIRM = 0
    }
}
