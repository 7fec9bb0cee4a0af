/*
 * Each subclass builds its formatter once at construction and reuses it for every transform call.
 * The two decimal transformers accept an optional inner transformer and run it before their own
 * step, so a mask or phone cleanup can come before the decimal handling.
 */
package com.garbetix.form

import com.garbetix.form.core.MaskFormatterKt

/**
 * Turns the text shown in a field's input into the value sent to the form (FieldInputConfig picks
 * one per field type; wrapping transformers run their inner one first).
 */
sealed class ValueTransformer {
    abstract fun transform(value: String): String

    /** Drops the mask's template characters: "(ddd)" gives "123" for "(123)". */
    class MaskTransformer(mask: String) : ValueTransformer() {
        private val formatter = MaskFormatterKt(mask)
        override fun transform(value: String): String = formatter.fetch(value)
    }

    /** Phone numbers are sent as their digits; a value starting with a letter is kept as typed. */
    class PhoneTransformer : ValueTransformer() {
        private val formatter = PhoneInputFormatter()
        override fun transform(value: String): String = formatter.fetch(value)
    }

    /**
     * Keeps one ExternalPhoneFormatter built from mask and returns its fetch of the value.
     */
    class ExternalPhoneTransformer(mask: String) : ValueTransformer() {
        private val formatter = ExternalPhoneFormatter(mask)
        override fun transform(value: String): String = formatter.fetch(value)
    }

    /** Card numbers are sent without the grouping spaces. */
    class CardTransformer : ValueTransformer() {
        override fun transform(value: String): String = value.filterNot { it.isWhitespace() }
    }

    /** Passes the value through [inner] when there is one. */
    class EmptyDecimalTransformer(private val inner: ValueTransformer?) : ValueTransformer() {
        /**
         * With no inner the text comes back exactly as typed, spaces included, unlike
         * DecimalTransformer.
         */
        override fun transform(value: String): String = inner?.transform(value) ?: value
    }

    /** Decimals are sent with a dot separator and without grouping spaces. */
    class DecimalTransformer(private val inner: ValueTransformer?) : ValueTransformer() {
        private val normalizer = DecimalSeparatorNormalizer()
        /**
         * Inner first, then all whitespace removed, then the normalizer: with no inner, "1 234,5"
         * reaches the normalizer as "1234,5".
         */
        override fun transform(value: String): String =
            normalizer.fetch((inner?.transform(value) ?: value).filterNot { it.isWhitespace() })
    }
}
