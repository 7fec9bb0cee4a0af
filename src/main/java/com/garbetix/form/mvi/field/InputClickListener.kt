/*
 * Click handler for an EditText: kinds 0 and 1 both clear the text and focus the input, while any
 * other kind only makes the cursor visible.
 */
package com.garbetix.form.mvi.field

import android.view.View
import android.widget.EditText

class InputClickListener(
    val input: EditText,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                input.text.clear()
                input.requestFocus()
            }

            1 -> {
                input.text.clear()
                input.requestFocus()
            }

            else -> {
                input.isCursorVisible = true
            }
        }
    }
}
