/*
 * Watches the main input: after each edit it shows the clear icon only while text is present, then
 * reformats the text through the fragment's default formatter, with BindInputValueLambda as the
 * callback that reports the value. The fragment's isSearchMode flag is set for the duration, so a
 * nested call while it is set does nothing.
 */
package com.garbetix.form.mvi.field

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import com.garbetix.form.setViewVisible

internal class InputTextWatcher(
    val editText: EditText,
    val clearIcon: ImageView,
    val fragment: FieldFragment,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {
        with(fragment) {
            // Ignores the change events caused by the formatter rewriting the text
            if (!isSearchMode) {
                isSearchMode = true
                clearIcon.setViewVisible(s?.isNotEmpty() == true)

                s?.formatInput(defaultInputFormatter, editText, BindInputValueLambda(fragment))

                // Cleared only after formatting returns, so the next edit the user makes is
                // processed again.
                isSearchMode = false
            }
        }
    }
}
