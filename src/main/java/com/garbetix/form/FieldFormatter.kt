/*
 * Turns a field's stored value into display text by field type: radio labels, amounts with a
 * currency symbol, card, phone and decimal formats, and then a generic mask or item label. The
 * constructor's currency symbol is the fallback when a field has none. isCompact switches between
 * a short form and a full form for phones and read-only fields. The companion's helpers need no
 * instance.
 */
package com.garbetix.form

import com.garbetix.form.core.MaskFormatterKt
import com.garbetix.form.model.Field
import com.garbetix.form.model.Field.Type.CARD
import com.garbetix.form.model.Field.Type.DECIMAL
import com.garbetix.form.model.Field.Type.DRPHONE
import com.garbetix.form.model.Field.Type.PHONE
import com.garbetix.form.model.Field.Type.PHONE_EXTERNAL
import com.garbetix.form.model.Field.Type.RADIO
import com.garbetix.form.model.Field.Type.RADIO_ON_MAIN
import com.garbetix.form.model.Field.Type.SUM
import com.garbetix.form.model.Field.Type.SUM_SIMPLE

/**
 * Форматирует поле к читаемому виду
 *
 * @property currencySymbol значение валюты по умолчанию
 */
class FieldFormatter(
    private val currencySymbol: String,
    private val suffix: String?,
    private val isCompact: Boolean,
) {

    /**
     * Always returns text; a branch that yields null, such as a null value, ends as an empty
     * string through the trailing elvis.
     */
    fun formatValue(field: Field, value: String?): String {
        return when (field.type) {
            // Shows the label of the item whose value equals the input, or the raw value when none
            // matches.
            RADIO -> {
                field.valueItems.firstOrNull { it.value == value }?.label ?: value
            }
            RADIO_ON_MAIN -> {
                field.valueItems.firstOrNull { it.value == value }?.label ?: value
            }
            // The field's own currency symbol is used before the constructor's.
            SUM, SUM_SIMPLE -> {
                formatAmountWithCurrency(value, field.currencyInfo?.symbol ?: currencySymbol)
            }
            else -> {
                when {
                    value == null -> {
                        value
                    }
                    // Type-specific branches come before the mask check, so these types ignore
                    // field.mask.
                    field.type == CARD -> {
                        MaskFormatterKt("-dddd ddcc cccc dddd ddd").fetchOrigin(value)
                    }
                    field.type == PHONE -> {
                        formatPhone(value)
                    }
                    field.type == PHONE_EXTERNAL -> {
                        val codes = field.countryCode?.countries?.map { Pair(it.code, it.mask) } ?: emptyList()
                        // The value is read as code##number, e.g. "7##9991234567" gives code "7"
                        // and number "9991234567"; a missing part becomes empty.
                        val parts = value.split("##")
                        val phoneCode = parts.getOrElse(0) { "" }
                        val phoneNumberMaskRaw = parts.getOrElse(1) { "" }
                        // The second element of what findCountry returns is used as the number
                        // mask; with no match the number stays unmasked.
                        val countryCodeMaskAndCode = ExternalPhoneHelper(codes).findCountry(value)
                        // Empty input gives empty text; input with letters is blanked in full mode
                        // but kept as it is in compact mode.
                        if (value.isEmpty()) {
                            ""
                        } else if (!isCompact && value.any { it.isLetter() }) {
                            ""
                        } else if (isCompact && value.any { it.isLetter() }) {
                            value
                        } else if (!isCompact) {
                            "+$phoneCode ${countryCodeMaskAndCode?.second?.let { mask -> MaskFormatterKt(mask).fetchOrigin(phoneNumberMaskRaw) } ?: phoneNumberMaskRaw}"
                        } else {
                            // Compact mode shows only the number, without the +code prefix that
                            // full mode adds.
                            countryCodeMaskAndCode?.second
                                ?.let { mask -> MaskFormatterKt(mask).fetchOrigin(phoneNumberMaskRaw) } ?: phoneNumberMaskRaw
                        }
                    }
                    field.type == DRPHONE -> {
                        // Only all-digit values are phone-formatted; an empty string also counts
                        // as all digits.
                        if (value.all { it.isDigit() }) {
                            formatPhone(value)
                        } else {
                            value
                        }
                    }
                    field.type == DECIMAL -> {
                        DecimalSeparatorNormalizer().fetchOrigin(value)
                    }
                    field.mask != null -> {
                        MaskFormatterKt(field.mask!!).fetchOrigin(value)
                    }
                    // Read-only fields in full mode show the matching item label.
                    !isCompact && !field.editable -> {
                        field.valueItems.firstOrNull { item -> item.value == value }?.label ?: value
                    }
                    else -> {
                        value
                    }
                }
            }
        } ?: ""
    }

    fun formatPhone(value: String): String {
        // In compact mode a value that starts with a letter, or an empty one, is returned
        // unchanged; otherwise PhoneNumberFormatter formats it.
        return if (isCompact && value.firstOrNull()?.isLetter() != false) value
        else PhoneNumberFormatter().fetchOrigin(value)
    }

    companion object {
        /**
         * The field's own icon wins; otherwise the icon of the item whose value equals the field's
         * current value, or null.
         */
        fun resolveIconUrl(field: Field) = field.iconUrl ?: field.valueItems.firstOrNull { it.value == field.value }?.iconUrl

        /**
         * A null amount, or one the money formatter turns into empty text, yields "0 " plus the
         * symbol.
         */
        fun formatAmountWithCurrency(originalAmount: String?, currencySymbol: String) =
            originalAmount
                ?.let { SpacedMoneyFormatter().fetchOrigin(it) }
                ?.let { amount -> if (amount.isNotEmpty()) "$amount $currencySymbol" else null } ?: "0 $currencySymbol"
    }
}
