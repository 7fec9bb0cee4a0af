/*
 * Carries text and caret into and out of Mask.apply; caretPosition just returns caretIndex.
 */
package ru.zenrolio.text.core.model

/**
 * Text with the caret position and the direction the caret moved in.
 */
data class CaretString(
    val string: String,
    val caretIndex: Int,
    val caretGravity: CaretGravity
) {
    val caretPosition: Int get() = caretIndex
}
