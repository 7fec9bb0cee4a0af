package com.garbetix.form.mvi.field

import android.text.Editable
import android.text.TextWatcher
import com.garbetix.form.FieldFragmentBinding
import com.garbetix.form.FormEffect
import com.garbetix.form.setViewVisible

/**
 * Sends the search text as a TitleText effect on every change and shows the clear button only
 * while the text is non-empty.
 */
class SearchTextWatcher(
    private val binding: FieldFragmentBinding,
    private val fragment: FieldFragment,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {
        with(binding) {
            searchClear.setViewVisible(s?.isNotEmpty() == true)
        }
        // A null Editable sends the text "null".
        fragment.emitAction(FormEffect.TitleText(s.toString()))
    }
}
