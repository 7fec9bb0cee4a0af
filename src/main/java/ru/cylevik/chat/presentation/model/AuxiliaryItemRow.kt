package ru.cylevik.chat.presentation.model

/**
 * Marker type with no members; HintRow is one implementation.
 */
internal sealed interface AuxiliaryItemRow
