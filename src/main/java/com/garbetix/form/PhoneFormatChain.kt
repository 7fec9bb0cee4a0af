/*
 * Formatting steps for text held in a SpannableStringBuilder, linked as a chain through parent.
 * format works on a copy: the parent chain runs first, this step's formatText runs only if nothing
 * above changed the text, and the copy replaces the original only when some step reported a
 * change. Each subclass returns true only when its output differs from its input, so an unchanged
 * string leaves the builder untouched.
 */
package com.garbetix.form

import android.text.SpannableStringBuilder
import com.garbetix.form.core.MaskFormatterKt

abstract class PhoneFormatChain(
    val parent: PhoneFormatChain?,
) {

    /**
     * Example: with a trimmer as parent, "  123" is trimmed to "123" and true is returned without
     * this step's formatText running.
     */
    fun format(s: SpannableStringBuilder): Boolean {
        val copy = SpannableStringBuilder(s)
        if (parent?.format(copy) == true || formatText(copy)) {
            s.replace(0, s.length, copy)
            return true
        }
        return false
    }

    abstract fun formatText(s: SpannableStringBuilder): Boolean

    class LeadingWhitespaceTrimmer(
        parent: PhoneFormatChain?,
    ) : PhoneFormatChain(parent) {

        override fun formatText(s: SpannableStringBuilder): Boolean {
            val text = s.toString()
            // Empty or all-whitespace input yields an empty string; "  +7" becomes "+7".
            val index = text.indexOfFirst { !it.isWhitespace() }
            val trimmed = if (index >= 0) text.subSequence(index, text.length).toString() else ""
            if (s.toString() != trimmed) {
                s.replace(0, s.length, SpannableStringBuilder(trimmed))
                return true
            }
            return false
        }
    }

    class DefaultPhoneFormatter(
        parent: PhoneFormatChain?,
    ) : PhoneFormatChain(parent) {

        private val formatter = DecimalSeparatorNormalizer()

        override fun formatText(s: SpannableStringBuilder): Boolean {
            val normalized = formatter.fetchOrigin(s.toString())
            if (s.toString() != normalized) {
                s.replace(0, s.length, SpannableStringBuilder(normalized))
                return true
            }
            return false
        }
    }

    /**
     * Always a root step, since its parent is null; the fixed mask is handed to MaskFormatterKt.
     */
    class CardMaskFormatter : PhoneFormatChain(null) {

        private val formatter = MaskFormatterKt("-dddd ddcc cccc dddd ddd")

        override fun formatText(s: SpannableStringBuilder): Boolean {
            val withMask = formatter.fetchOrigin(s.toString())
            if (s.toString() != withMask) {
                s.replace(0, s.length, SpannableStringBuilder(withMask))
                return true
            }
            return false
        }
    }

    class MaskFormatter2(mask: String) : PhoneFormatChain(null) {

        private val formatter = MaskFormatterKt(mask)

        override fun formatText(s: SpannableStringBuilder): Boolean {
            val withMask = formatter.fetchOrigin(s.toString())
            if (s.toString() != withMask) {
                s.replace(0, s.length, SpannableStringBuilder(withMask))
                return true
            }
            return false
        }
    }

    class PhoneMaskFormatter(mask: String) : PhoneFormatChain(null) {

        private val formatter = MaskFormatterKt(mask)

        override fun formatText(s: SpannableStringBuilder): Boolean {
            val text = s.toString()
            // The mask is applied only to text starting with neither '+' nor a letter, so numbers
            // with a plus and text beginning with a letter pass through.
            if (text.isEmpty()) return false
            if (text.firstOrNull() != '+' && text.firstOrNull()?.isLetter() == false) {
                val withMask = formatter.fetchOrigin(s.toString())
                if (s.toString() != withMask) {
                    s.replace(0, s.length, withMask)
                    return true
                }
                return false
            }
            return false
        }
    }

    class PlusSevenFormatter : PhoneFormatChain(null) {

        private val prefix = "+7"
        private val countryFormatter = PhoneNumberFormatter()

        override fun formatText(s: SpannableStringBuilder): Boolean {
            val text = s.toString()
            // The check compares strings lexicographically: "", "+", "+7" or "+123" sort at or
            // below "+7" and are left alone, while "+79" or "8999" go on; text starting with a
            // letter is skipped too.
            if (s.isEmpty() || prefix >= text) return false
            if (text.firstOrNull()?.isLetter() == false) {
                val countryCode = countryFormatter.fetchOrigin(s.toString())
                if (s.toString() != countryCode) {
                    s.replace(0, s.length, countryCode)
                    return true
                }
            }
            return false
        }
    }
}
