package ru.zenrolio.text.core.model

/**
 * One position of a mask; the states of a mask form a chain ending in EndOfLineState.
 */
abstract class State(val next: State?)
