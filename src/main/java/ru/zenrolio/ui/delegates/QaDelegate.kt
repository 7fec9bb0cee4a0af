/*
 * Binds QaRow items to a QaView that shows a question, its answer and a list of sub-questions.
 * isForItem routes QaRow items here, and createViewHolder builds the view in code. onBindRow maps
 * the row's data into QaView.Data, sets a left margin and equal top and bottom padding, and
 * forwards sub-question and link clicks to the row's optional callbacks.
 */
package ru.zenrolio.ui.delegates

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.ViewQaBinding
import ru.zenrolio.ui.extensions.setMargins
import ru.zenrolio.ui.extensions.setPaddingsDefault
import ru.zenrolio.ui.views.qa.QaSubQuestionView
import ru.zenrolio.ui.views.qa.QaView

class QaDelegate : DelegateBaseAdapter.DelegateVH<QaRow, QaDelegate.VH>() {

    class VH(view: QaView) : DelegateBaseAdapter.VH(view) {
        val binding by viewBinding(ViewQaBinding::bind)
    }

    override fun onBindRow(
        holder: VH,
        row: QaRow
    ) {
        with(holder) {
            val data = row.data

            with(binding) {
                (getRoot() as QaView).apply {
                    setData(
                        QaView.Data(
                            question = data.question,
                            answer = data.answer,
                            subQuestions = data.subQuestions.map { di ->
                                QaSubQuestionView.Data(
                                    question = di.question.orEmpty(),
                                    answer = di.answer.orEmpty()
                                )
                            }
                        ) { link -> data.onLinkClickedCallback?.callback?.invoke(link) }
                    )

                    setMargins(left = data.horizontalMargin)
                    setPaddingsDefault(
                        top = data.verticalPadding,
                        bottom = data.verticalPadding
                    )

                    // The clicked sub-question's question and answer are passed to the callback;
                    // if no callback is set, the click is ignored.
                    onSubQuestionClickListener = {
                        data.onSubQuestionClickedCallback?.callback?.invoke(it.question, it.answer)
                    }
                    onLinkClickListener = { link ->
                        data.onLinkClickedCallback?.callback?.invoke(link)
                    }
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): VH {
        val view = QaView(parent.context)
        return VH(view)
    }

    override fun isForItem(row: Any): Boolean {
        return row is QaRow
    }
}
