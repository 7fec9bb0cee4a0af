/*
 * Row view for one sub-question. It inflates its layout into itself and shows only the question
 * text, while setData ignores the answer field of Data.
 */
package ru.zenrolio.ui.views.qa

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewQaSubquestionBinding

class QaSubQuestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewQaSubquestionBinding

    init {
        // View.inflate with a root returns that root, so these params go on this view itself, with
        // full width and content height.
        View.inflate(context, R.layout.view_qa_subquestion, this).layoutParams =
            ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
        // Binding to this works because inflation has already added the layout's views as
        // children.
        binding = ViewQaSubquestionBinding.bind(this)
    }

    fun setData(data: Data) {
        binding.text.setText(data.question)
    }

    data class Data(val question: String, val answer: String)
}
