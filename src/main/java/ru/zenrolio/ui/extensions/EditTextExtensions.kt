/*
 * Adds one TextWatcher to an EditText and forwards each of its three events to the matching
 * optional lambda, so callers pass only the callbacks they need.
 */
package ru.zenrolio.ui.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

fun EditText.addOnTextChanged(
    beforeCallback: ((sequence: CharSequence?, start: Int, count: Int, after: Int) -> Unit)? = null,
    afterCallback: ((s: Editable) -> Unit)? = null,
    onChangedCallback: ((sequence: CharSequence?, start: Int, before: Int, count: Int) -> Unit)? = null,
) {
    // The watcher is not returned, so the caller has no reference with which to remove it later.
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            afterCallback?.invoke(s)
        }

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            beforeCallback?.invoke(sequence, start, count, after)
        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            onChangedCallback?.invoke(sequence, start, before, count)
        }
    })
}
