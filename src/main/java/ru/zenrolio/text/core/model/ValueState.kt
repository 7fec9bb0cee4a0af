/*
 * A digit place; it accepts anything Char.isDigit counts, including non-ASCII Unicode digits.
 */
package ru.zenrolio.text.core.model

/**
 * A digit the user enters ('d' in the format).
 */
class ValueState(next: State?) : State(next) {
    fun accepts(character: Char): Boolean = character.isDigit()
}
