/*
 * Marker type for auxiliary chat rows, which HintRow implements.
 */
package ru.cylevik.chat.presentation.model

sealed interface AuxiliaryItemRow
