/*
 * Works out how a field wish changes the field state when called, with kind choosing the case.
 * Kind 0 turns a typed or suggested value into a ChangeValue effect. Kinds 1 and 2 return a value
 * only when it differs from the state. Any other kind turns pasted clipboard text into a typed
 * RawInput or null. The result is untyped, so callers must know which kind they built. The
 * two-argument constructor always uses kind 0.
 */
package com.garbetix.form.mvi.field

import com.garbetix.form.PhoneNormalizer
import com.garbetix.form.RawInput
import com.garbetix.form.model.Field
import com.garbetix.form.mvi.field.FieldFeature.FieldEffect.ChangeValue
import java.io.IOException
import java.util.concurrent.Callable

@Suppress("FunctionName")

internal class StateReducer(
    val action: FieldFeature.Wish,
    val state: FieldFeature.State,
    val kind: Int
) : Callable<Any?> {

    constructor(state: FieldFeature.State, action: FieldFeature.Wish) : this(
        action = action,
        state = state,
        kind = 0
    )

    @Throws(IOException::class)
    override fun call(): Any? {
        return when (kind) {
            0 -> {
                val valueAction = action as FieldFeature.Wish.ChangeValueAction
                // PHONE and DRPHONE take the digits-only path below, while PHONE_EXTERNAL is
                // handled in the non-phone branch.
                val onlyPhone = setOf(Field.Type.PHONE, Field.Type.DRPHONE).contains(state.type)

                val result = when {
                    !onlyPhone -> when (state.type) {
                        // external phones are formatted with the country prefix joined by "##"
                        Field.Type.PHONE_EXTERNAL -> if (valueAction.value.any { it.isLetter() }) valueAction.value else state.externalPhoneHelper.formatPhone(
                            buildString {
                                // With country code 7 and input 9001234567, the helper receives
                                // 7##9001234567. Without a code it receives only the input. Input
                                // that contains any letter is returned unformatted.
                                state.countryCode?.let {
                                    append(it)
                                    append("##")
                                }
                                append(valueAction.value)
                            }
                        )
                        // Multiline keeps its line breaks. Other types keep only the first line,
                        // so "a\nb" becomes "a".
                        Field.Type.MULTILINE -> valueAction.value
                        else -> valueAction.value.split("\n").first()
                    }
                    // For PHONE and DRPHONE, any letter keeps the input as typed. Otherwise only
                    // digits remain, so "+7 (900)" becomes "7900". The trimEnd below then drops
                    // trailing whitespace from every branch.
                    valueAction.value.any { it.isLetter() } -> valueAction.value
                    valueAction.value.isEmpty() -> ""
                    else -> valueAction.value.filter { it.isDigit() }
                }.trimEnd()

                // notify is true in these cases: for product and external card types; for phone
                // and radio types when the value comes from a suggestion; always for PHONE; and
                // for PHONE_EXTERNAL when the helper's country match has a non-null second part.
                val notify = state.type in setOf(
                    Field.Type.PRODUCT,
                    Field.Type.PRODUCT_SIMPLE,
                    Field.Type.EXTERNAL_CARD
                )
                        || (valueAction.fromSuggestion && state.type in setOf(
                    Field.Type.PHONE, Field.Type.RADIO, Field.Type.DRPHONE, Field.Type.PHONE_EXTERNAL
                ))
                        || state.type == Field.Type.PHONE
                        || (state.type == Field.Type.PHONE_EXTERNAL && state.externalPhoneHelper.findCountry(
                    result
                )?.second != null)

                // Only a picked suggestion moves the editor on: typed keys never do
                ChangeValue(
                    value = result,
                    otherFieldsValues = valueAction.otherFieldsValues,
                    needNavigation = notify && valueAction.fromSuggestion
                )
            }
            1 -> {
                // Returns null when the search text is unchanged.
                val value = (action as FieldFeature.Wish.ChangeSearchAction).value
                if (value != state.search) value else null
            }
            // Returns the parent field name only when the tab value differs from the stored parent
            // field value, and null otherwise.
            2 -> if ((action as FieldFeature.Wish.ChangeTabAction).value != state.parentFieldValue) state.parentFieldName else null
            else -> {
                (action as FieldFeature.Wish.ChangeClipboard).value?.trim()?.takeIf {
                    // Null, empty or whitespace-only clipboard text yields null.
                    it.isNotEmpty()
                }?.let { value ->
                    when (state.type) {
                        // When normalizing fails, PHONE yields null, but PHONE_EXTERNAL falls back
                        // to plain text.
                        Field.Type.PHONE -> PhoneNormalizer.normalizePhone(value)?.let {
                            RawInput.Phone(it)
                        }
                        Field.Type.PHONE_EXTERNAL -> PhoneNormalizer.normalizePhone(value)?.let {
                            RawInput.Phone(it)
                        } ?: RawInput.Text(value)
                        // For PRODUCT, the first card number match is kept as digits only, so
                        // "1234 5678 9012 3456" becomes sixteen digits. No match yields null, as
                        // do all other field types.
                        Field.Type.PRODUCT -> PhoneNormalizer.cardNumberPattern.find(value)?.groupValues?.firstOrNull()?.let {
                            RawInput.Card(it.filter { char -> char.isDigit() })
                        }
                        else -> null
                    }
                }
            }
        }
    }


}
