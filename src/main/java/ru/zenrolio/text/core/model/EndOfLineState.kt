package ru.zenrolio.text.core.model

/**
 * Ends the chain of mask states.
 */
class EndOfLineState : State(null)
