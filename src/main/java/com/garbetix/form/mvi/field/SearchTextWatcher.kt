package com.garbetix.form.mvi.field

import android.text.Editable
import android.text.TextWatcher

internal class SearchTextWatcher(private val fragment: CountryCodeDialogFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Refilters on every edit; clearing the field gives an empty string, which shows all items.
     */
    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString()

        fragment.filterCountries(text)
    }
}
