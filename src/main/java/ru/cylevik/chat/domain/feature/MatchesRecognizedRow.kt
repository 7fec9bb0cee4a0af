/*
 * Matches a row of any type that shares the id of the row carried by an
 * IntermediateRecognitionResultsFound effect.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.presentation.model.rows.ChatRow

class MatchesRecognizedRow(private val effect: ChatEffect):
    (ChatRow) -> Boolean {
    override fun invoke(row: ChatRow): Boolean =
        row.id == (effect as ChatEffect.IntermediateRecognitionResultsFound).row.id
}
