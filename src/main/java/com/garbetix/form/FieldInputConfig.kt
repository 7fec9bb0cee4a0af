/*
 * Works out once, at construction, how a form field's EditText should accept text, from its type,
 * optional mask, autocapitalization and theme. applyTo then pushes these settings onto an
 * EditText. A mask sets a default formatter and transformer, which the type branch may replace or
 * wrap. The branch also picks the input type, the input filter and the key listener. The results
 * are read-only properties, so a changed field needs a new instance.
 */
package com.garbetix.form

import android.graphics.Typeface
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.widget.EditText
import com.garbetix.form.core.MaskFormatterKt
import com.garbetix.form.core.capitalization.Autocapitalization
import com.garbetix.form.model.Field

class FieldInputConfig(
    type: Field.Type,
    mask: String?,
    val hint: String?,
    autocapitalization: Autocapitalization?,
    isDarkTheme: Boolean
) {

    val mask2Formatter: Fetcher?
    val mask2Transformer: ValueTransformer?

    val inputType: Int?
    val sumFilter: InputFormatter?
    val inputFilter: InputFilter?
    val digitsListener: DigitsKeyListener?

    init {
        // Null or any other autocapitalization value adds no flag.
        val autocapitalizationInputType = when (autocapitalization) {
            Autocapitalization.SENTENCES -> InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            Autocapitalization.WORDS -> InputType.TYPE_TEXT_FLAG_CAP_WORDS
            Autocapitalization.ALL -> InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            else -> 0
        }
        // Used only by the else branch, so types with their own branch ignore autocapitalization
        // unless they add the flag themselves, as MULTILINE does.
        val defaultInputType = InputType.TYPE_CLASS_TEXT or
            InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or
            autocapitalizationInputType
        val digitsOnlyFilter = DefaultInputFilter()

        var mask2Formatter: Fetcher? = null
        var mask2Transformer: ValueTransformer? = null

        var sumFilter: InputFormatter? = null
        // Initial values, kept by PHONE, DRPHONE and PHONE_EXTERNAL, which set neither an input
        // type nor a filter.
        var inputType: Int? = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        var inputFilter: InputFilter? = digitsOnlyFilter
        var digitsListener: DigitsKeyListener? = null

        // Mask-based defaults: PHONE, DRPHONE, PHONE_EXTERNAL and CARD replace both, SUM types
        // replace only the formatter, and DECIMAL wraps the transformer.
        if (mask != null) {
            mask2Formatter = MaskFormatterKt(mask)
            mask2Transformer = ValueTransformer.MaskTransformer(mask)
        }

        when (type) {
            Field.Type.PHONE -> {
                mask2Formatter = PhoneInputFormatter()
                mask2Transformer = ValueTransformer.PhoneTransformer()
            }
            Field.Type.DRPHONE -> {
                mask2Formatter = PhoneInputFormatter()
                mask2Transformer = ValueTransformer.PhoneTransformer()
            }
            Field.Type.PHONE_EXTERNAL -> {
                mask2Formatter = ExternalPhoneFormatter(mask)
                // With no mask this type ends up with no transformer.
                mask2Transformer = mask?.let { ValueTransformer.ExternalPhoneTransformer(it) }
            }
            Field.Type.CARD -> {
                // Dark theme takes a mask with 'c' positions and a plain text input type, light
                // theme an all-'d' mask with a number input type.
                val maskFormatter = if (isDarkTheme) {
                    MaskFormatterKt("-dddd ddcc cccc dddd ddd")
                        .also { inputType = InputType.TYPE_CLASS_TEXT }
                } else {
                    MaskFormatterKt("-dddd dddd dddd dddd ddd")
                        .also { inputType = InputType.TYPE_CLASS_NUMBER }
                }
                mask2Formatter = maskFormatter
                mask2Transformer = ValueTransformer.CardTransformer()
                digitsListener = DigitsKeyListener.getInstance("0123456789 *")
                // A null filter makes applyTo install the digits listener instead.
                inputFilter = null
            }
            Field.Type.MULTILINE -> {
                inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_FLAG_MULTI_LINE or
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or
                    autocapitalizationInputType
            }
            Field.Type.DECIMAL -> {
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                inputFilter = DigitsKeyListener.getInstance("0123456789,.")
                // Without a mask the transformer is still null here, so EmptyDecimalTransformer
                // wraps null; DecimalTransformer then wraps whichever value results.
                if (mask == null) {
                    mask2Transformer = ValueTransformer.EmptyDecimalTransformer(mask2Transformer)
                }
                mask2Transformer = ValueTransformer.DecimalTransformer(mask2Transformer)
            }
            Field.Type.SUM,
            Field.Type.SUM_SIMPLE -> {
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                inputFilter = DigitsKeyListener.getInstance("0123456789,.")
                // Only SUM types get this formatter; applyTo does not install it.
                sumFilter = DecimalInputFormatter()
                mask2Formatter = SumFormatter()
            }
            Field.Type.DATE_PERIOD,
            Field.Type.DATE_SINGLE -> {
                digitsListener = DigitsKeyListener.getInstance("0123456789,./")
                // A null input type leaves the EditText's current type as it is when applied.
                inputType = null
                inputFilter = null
            }
            else -> {
                inputType = defaultInputType
            }
        }

        this.mask2Formatter = mask2Formatter
        this.mask2Transformer = mask2Transformer

        this.sumFilter = sumFilter
        this.inputType = inputType
        this.digitsListener = digitsListener
        this.inputFilter = inputFilter
    }

    /**
     * Applies the computed settings and also resets the typeface to the default and sets the hint,
     * which may be null.
     */
    fun applyTo(editText: EditText) {

        inputType?.let { inputType  ->
            if (editText.inputType != inputType) {
                editText.inputType = inputType
            }
        }

        // A filter replaces every existing filter and takes the place of the key listener, which
        // is set only when no filter exists, as for CARD and date types.
        inputFilter?.let { inputFilter ->
            editText.editableText.filters = arrayOf(inputFilter)
        } ?: digitsListener?.let { digitsListener ->
            if (editText.keyListener != digitsListener) {
                editText.keyListener = digitsListener
            }
        }

        editText.typeface = Typeface.DEFAULT
        editText.hint = hint
    }
}
