/*
 * Converts text between a masked display form and a raw form, driven by a mask string. The mask's
 * first character is a flag, and the rest is the pattern. If the flag is '+', `fetch` returns
 * input unchanged. Otherwise the pattern is parsed once into one `MaskChar` per position.
 * `fetchOrigin` builds the masked form by inserting template literals and dropping characters that
 * fail their slot. `fetch` reverses that by stripping literal positions. For example, with mask
 * "_(ddd)", `fetchOrigin("12a3")` gives "(123", and `fetch("(123")` gives "123".
 */
package com.garbetix.form.core

import com.garbetix.form.TextFormatter

class MaskFormatterKt(mask: String) : TextFormatter {

    /**
     * Drops the flag character, so pattern positions line up with the indices of `maskChars`.
     */
    private val pattern = mask.drop(1)
    private val unrestricted = mask.firstOrNull()?.equals('+') ?: false
    /**
     * For a one-character mask the pattern is empty and this list is empty too, so both loops
     * below run zero times.
     */
    private val maskChars = if (mask.isEmpty()) emptyList() else MaskChar.MaskCharParser.parse(pattern)

    override fun fetch(value: String): String {
        return if (unrestricted) {
            value
        } else {
            val newValue = StringBuilder(value.length)
            // Input beyond the pattern length is discarded. Each pattern position is assumed to
            // line up with the same index in `value`, as produced by `fetchOrigin`.
            for (i in 0 until value.length.coerceAtMost(pattern.length)) {
                val symbol = value[i]
                // Literal positions are skipped whatever character sits there, so input not in
                // masked form loses real characters.
                if (maskChars[i] is MaskChar.TEMPLATE) {
                    continue
                } else {
                    newValue.append(symbol)
                }
            }
            newValue.toString()
        }
    }

    override fun fetchOrigin(value: String): String {
        val newValue = StringBuilder(value)
        var maskCharIndex = 0
        // The bound is recomputed each pass because inserts and deletes change `newValue`'s
        // length.
        while (maskCharIndex < newValue.length.coerceAtMost(pattern.length)) {
            val symbol = newValue[maskCharIndex]
            val maskChar = maskChars[maskCharIndex]
            when {
                maskChar is MaskChar.TEMPLATE -> {
                    // An insert shifts the current character right. The index then moves past the
                    // literal, and the shifted character is checked against the next slot.
                    if (maskChar.symbol != symbol) newValue.insert(maskCharIndex, maskChar.symbol)
                }
                maskChar.matcher.invoke(symbol) -> {
                    // Matching symbol is kept as is
                }
                else -> {
                    // Deleting and stepping back one leaves the index unchanged after the
                    // increment below, so the next character slides into this slot and is tested.
                    newValue.deleteCharAt(maskCharIndex)
                    maskCharIndex -= 1
                }
            }
            maskCharIndex += 1
        }
        // Here the index equals min(length, pattern length), so anything past the pattern is cut
        // off.
        if (maskCharIndex < newValue.length) newValue.delete(maskCharIndex, newValue.length)
        return newValue.toString()
    }

    /**
     * Each slot pairs the mask symbol that selects it with a predicate deciding whether an input
     * character fits there.
     */
    sealed class MaskChar(val symbol: Char, val matcher: (symbol: Char) -> Boolean) {

        override fun toString(): String {
            return symbol.toString()
        }

        /**
         * Literal slot: its matcher is never consulted by `fetchOrigin`, which compares `symbol`
         * directly.
         */
        class TEMPLATE(symbol: Char, value: (symbol: Char) -> Boolean) : MaskChar(symbol, value)
        class Letter(symbol: Char, checkLetter: (symbol: Char) -> Boolean) : MaskChar(symbol, checkLetter) {
            companion object {
                val LETTER = Letter('w') { symbol -> Character.isLetter(symbol) }
            }
        }
        class Digit(symbol: Char, checkDigit: (symbol: Char) -> Boolean) : MaskChar(symbol, checkDigit) {
            companion object {
                val DIGIT = Digit('d') { symbol -> Character.isDigit(symbol) }
            }
        }
        class NotSpace(symbol: Char, checkNotSpace: (symbol: Char) -> Boolean) : MaskChar(symbol, checkNotSpace) {
            companion object {
                /**
                 * Only Unicode space separators are rejected, so a tab, which is a control
                 * character, passes.
                 */
                val NOT_SPACE = NotSpace('c') { symbol -> Character.isSpaceChar(symbol).not() }
            }
        }
        class ALL(symbol: Char, checkAll: (symbol: Char) -> Boolean) : MaskChar(symbol, checkAll) {
            companion object {
                val ALL_CHARS = ALL('*') { true }
            }
        }

        object MaskCharParser {

            fun parse(maskString: String): List<MaskChar> {
                val maskChars = mutableListOf<MaskChar>()
                if (maskString.isNotEmpty()) {
                    for (symbol in maskString) {
                        // Mask symbols 'd', 'w', 'c' and '*' select the shared built-in slots. Any
                        // other character becomes a literal whose matcher always returns false.
                        val maskChar = listOf(Digit.DIGIT, Letter.LETTER, NotSpace.NOT_SPACE, ALL.ALL_CHARS)
                            .find { maskChar -> maskChar.symbol == symbol } ?: TEMPLATE(symbol) { false }
                        maskChars += maskChar
                    }

                }
                return maskChars
            }
        }
    }
}
