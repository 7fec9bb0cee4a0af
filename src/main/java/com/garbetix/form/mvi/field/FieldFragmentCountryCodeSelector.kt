/*
 * Selects the field's current country code text and its country code model from a view model as
 * one pair, so both are read in the same step.
 */
package com.garbetix.form.mvi.field

import com.garbetix.form.FieldViewModel
import com.garbetix.form.model.Field

@Suppress("FunctionName", "SpellCheckingInspection")

internal object FieldFragmentCountryCodeSelector : (FieldViewModel) -> Pair<String?, Field.CountryCode?> {
    override fun invoke(it: FieldViewModel): Pair<String?, Field.CountryCode?> {
        return it.currentCountryCode to it.countryCode
    }

}
