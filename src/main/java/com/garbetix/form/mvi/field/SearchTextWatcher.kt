package com.garbetix.form.mvi.field

import android.text.Editable
import android.text.TextWatcher
import com.garbetix.form.FieldFragmentBinding
import com.garbetix.form.FormEffect
import com.garbetix.form.setViewVisible

internal class SearchTextWatcher private constructor(
    private val fragment: CountryCodeDialogFragment?,
    private val binding: FieldFragmentBinding?,
    private val fieldFragment: FieldFragment?,
) : TextWatcher {

    constructor(fragment: CountryCodeDialogFragment) : this(fragment, null, null)

    constructor(binding: FieldFragmentBinding, fragment: FieldFragment) : this(null, binding, fragment)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Country dialog: refilters on every edit; clearing the field gives an empty string, which
     * shows all items. Field screen: sends the search text as a TitleText effect on every change
     * and shows the clear button only while the text is non-empty.
     */
    override fun afterTextChanged(s: Editable?) {
        if (fieldFragment != null) {
            binding?.searchClear?.setViewVisible(s?.isNotEmpty() == true)
            // A null Editable sends the text "null".
            fieldFragment.emitAction(FormEffect.TitleText(s.toString()))
            return
        }
        val text = s?.toString()

        fragment?.filterCountries(text)
    }
}
