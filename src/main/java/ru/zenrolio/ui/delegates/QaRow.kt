/*
 * Holds a question-and-answer list row: a caller-supplied id and hash, plus a Data bundle of
 * texts, sub-questions, spacing and optional click callbacks.
 */
package ru.zenrolio.ui.delegates

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback

class QaRow(
    id: String,
    val hashcode: Int,
    val data: Data
) : Row {
    override val hash: Int get() = hashcode


    override val id: Any = id

    /**
     * verticalPadding and onLinkClickedCallback have no defaults, so every caller must pass them.
     */
    data class Data(
        val question: String,
        val answer: String,
        val subQuestions: List<SubQuestionData> = emptyList(),
        val horizontalMargin: Int = 0,
        val verticalPadding: Int,
        val onSubQuestionClickedCallback: RowCallback<(String, String) -> Unit>? = null,
        val onLinkClickedCallback: RowCallback<(String) -> Unit>?
    )

    data class SubQuestionData(
        val question: String? = null,
        val answer: String? = null
    )
}
