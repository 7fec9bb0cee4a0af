/*
 * Base for formatters: format takes one input state and returns the state that replaces it.
 */
package com.garbetix.form

/**
 * Rewrites an input's text together with its selection (DecimalInputFormatter is the sum
 * field's); FieldFragment applies the result to the EditText.
 */
abstract class InputFormatter {
    abstract fun format(input: ComposeInputStates.InputState): ComposeInputStates.InputState
}
