/*
 * Formats typed text against a digit mask: the format is folded from its last character into a
 * linked chain of states ending in EndOfLineState, and apply walks that chain and the input in
 * step. Fixed states emit their character, value states copy digits into both the shown text and
 * the extracted value, and the caret is remapped as the output grows.
 */
package ru.zenrolio.text.core.mask

import ru.zenrolio.text.core.model.CaretGravity
import ru.zenrolio.text.core.model.CaretString
import ru.zenrolio.text.core.model.EndOfLineState
import ru.zenrolio.text.core.model.FixedState
import ru.zenrolio.text.core.model.State
import ru.zenrolio.text.core.model.ValueState

/**
 * A format such as "+7 (ddd) ddd-dd-dd": each 'd' takes one digit, every other character is fixed.
 */
class Mask(format: String) {

    /** The first state of the chain parsed from the format. */
    val state: State = format.foldRight(EndOfLineState() as State) { character, next ->
        if (character == 'd' || character == 'D') ValueState(next) else FixedState(next, character)
    }

    /**
     * Puts the digits of text into the mask. Fixed characters typed at their place are kept,
     * characters that fit nowhere are dropped. The caret keeps its place relative to the text
     * before it.
     */
    fun apply(text: CaretString): Result {
        val formatted = StringBuilder()
        val extracted = StringBuilder()
        var caret = 0
        var index = 0
        var current: State = state
        val string = text.string
        // Input past the last digit place is dropped: format "(dd)" with "1234" yields "(12)" and
        // extracted value "12".
        while (current !is EndOfLineState && index < string.length) {
            val character = string[index]
            when (current) {
                is FixedState -> {
                    formatted.append(current.character)
                    // The index moves on only when the typed character matches, so a missing
                    // separator is inserted without consuming the digit that follows.
                    if (character == current.character) index++
                    current = current.next!!
                }
                is ValueState -> {
                    if (current.accepts(character)) {
                        formatted.append(character)
                        extracted.append(character)
                        current = current.next!!
                    }
                    index++
                }
            }
            // The caret tracks the output length while the input consumed so far stays at or
            // before the original caret index.
            if (index <= text.caretIndex) caret = formatted.length
        }
        val gravity = text.caretGravity
        if (gravity is CaretGravity.FORWARD && gravity.autocomplete && text.caretIndex >= string.length) {
            // Appends the fixed characters up to the next digit place
            while (current is FixedState) {
                formatted.append(current.character)
                current = current.next!!
            }
            caret = formatted.length
        }
        var rest: State? = current
        // Trailing fixed states are skipped, so complete is true once every digit place is filled,
        // even if the closing separators are not yet shown.
        while (rest is FixedState) rest = rest.next
        return Result(
            formattedText = CaretString(formatted.toString(), caret, gravity),
            extractedValue = extracted.toString(),
            complete = rest is EndOfLineState
        )
    }

    data class Result(
        val formattedText: CaretString,
        val extractedValue: String,
        val complete: Boolean
    )
}
