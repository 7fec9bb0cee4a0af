/*
 * Immutable snapshot of what one form field screen shows: texts, value and error, input settings,
 * an optional second input, list rows, tabs, step and progress flags. Both classes are data
 * classes, so they compare by value and offer copy for building a changed state.
 */
package com.garbetix.form

import com.garbetix.form.core.capitalization.Autocapitalization
import com.garbetix.form.model.Field

data class FieldViewModel(
    val title: String,
    val titleIconUrl: String?,
    val subtitle: String?,
    val tooltip: String?,
    val hint: String,
    val value: String,
    val currentCountryCode: String?,
    val countryCode: Field.CountryCode?,
    val search: String?,
    val error: String?,
    val input: Input?,
    val inputActionIcon: Int,
    val bankIcon: BankIcon?,
    val secondInput: String?,
    val secondInputCurrencySign: String?,
    val searchable: Boolean,
    val rows: List<ListItem>,
    val tabs: List<Pair<String, String>>,
    val currentTab: String?,
    val step: Pair<Int, Int>,
    val progress: Boolean,
    val shouldShowSearchIcon: Boolean,
    val searchHint: String?,
) {
    /**
     * Settings for the main text input: field type, optional mask, capitalization, hint, keyboard,
     * currency sign and suggestion flag.
     */
    data class Input(
        val type: Field.Type,
        val mask: String?,
        val autocapitalization: Autocapitalization?,
        val hint: String?,
        val showKeyboard: Boolean,
        val currencySign: String?,
        val fromSuggestion: Boolean,
    )
}
