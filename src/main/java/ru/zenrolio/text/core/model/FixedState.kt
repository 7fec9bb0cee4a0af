package ru.zenrolio.text.core.model

/**
 * A character of the format that is shown as it is and not extracted.
 */
class FixedState(next: State?, val character: Char) : State(next)
