/*
 * Writes a value into the bound input and toggles its clear button. With a sum filter, the value
 * is formatted using the current selection and applied, with the cursor at the end, only if the
 * result differs from the field's present state. Without a filter, the raw value replaces the text
 * only when it differs.
 */
package com.garbetix.form.mvi.field

import androidx.compose.ui.text.TextRange
import com.garbetix.form.ComposeInputStates
import com.garbetix.form.setViewVisible

internal class ValueSetter(private val fragment: FieldFragment) : (String) -> Unit {

    override fun invoke(value: String) {
        fragment.logger.debug("setValue: $value")
        fragment.binding?.run {
            val editable = input.text
            val sumFilter = fragment.defaultInputFormatter?.sumFilter
            if (sumFilter != null) {
                val oldState = ComposeInputStates.InputState(
                    text = editable.toString(),
                    selection = TextRange(
                        start = input.selectionStart,
                        end = input.selectionEnd
                    )
                )
                val newState = sumFilter.format(
                    ComposeInputStates.InputState(
                        text = value,
                        selection = TextRange(
                            start = input.selectionStart,
                            end = input.selectionEnd
                        )
                    )
                )
                // Equal states are skipped so that updates do not rewrite the field or reset the
                // cursor.
                if (newState != oldState) {
                    val filters = editable.filters
                    // Filters are cleared during the replace so the already formatted text is not
                    // filtered again, and are then restored.
                    editable.filters = arrayOf()
                    editable.replace(0, editable.length, newState.text)
                    editable.filters = filters
                    input.setSelection(newState.text.length)
                }
            } else {
                if (!value.contentEquals(editable)) {
                    fragment.isInitialized = true
                    editable.replace(0, editable.length, value)
                    fragment.isInitialized = false
                }
            }
            inputClear.setViewVisible(value.isNotEmpty())
        }
    }
}
