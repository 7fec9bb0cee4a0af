/*
 * Auxiliary row holding a hint's id and text.
 */
package ru.cylevik.chat.presentation.model

data class HintRow(
    val id: String,
    val text: String
) : AuxiliaryItemRow
