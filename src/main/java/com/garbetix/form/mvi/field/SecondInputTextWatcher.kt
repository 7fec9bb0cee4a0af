/*
 * Watches the second input: after each edit it shows the clear icon only while text is present,
 * then runs the text through the fragment's sumInputFormatter. BindSecondInputValueLambda is the
 * callback, so the value is reported as an ErrorMessage effect rather than a ValueChanged one.
 */
package com.garbetix.form.mvi.field

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import com.garbetix.form.setViewVisible

internal class SecondInputTextWatcher(
    val editText: EditText,
    val clearIcon: ImageView,
    val fragment: FieldFragment,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {
        with(fragment) {
            clearIcon.setViewVisible(s?.isNotEmpty() == true)

            s?.formatInput(sumInputFormatter, editText, BindSecondInputValueLambda(fragment))
        }
    }
}
