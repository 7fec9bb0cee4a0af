/*
 * Expandable question card. A tap on the question text or on the arrow toggles the
 * ExpandableLayout, and each expansion update swaps the arrow icon. setData fills the body with
 * one of two things: a linkified text answer, or, when the answer is empty, sub-question rows
 * separated by dividers that report taps to onSubQuestionClickListener.
 */
package ru.zenrolio.ui.views.qa

import android.content.Context
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import ru.zenrolio.text.core.extensions.AutoLinkMovementMethod
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewQaBinding
import ru.zenrolio.ui.views.DividerView
import ru.zenrolio.ui.views.layouts.ExpandableLayout

class QaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewQaBinding

    /**
     * This is read when a row is tapped, so it can be set before or after setData.
     */
    var onSubQuestionClickListener: ((QaSubQuestionView.Data) -> Unit)? = null
    var onLinkClickListener: ((String) -> Unit)? = null

    init {
        View.inflate(context, R.layout.view_qa, this)
        binding = ViewQaBinding.bind(this)
        // Gives this card full width and content height by default.
        layoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

        binding.expandableLayout.setOnExpansionUpdateListener(object :
            ExpandableLayout.OnExpansionUpdateListener {
            override fun onExpansionUpdate(state: Int) {
                // States 0 (DEFAULT_STATE) and 1 show the collapsed arrow, and every other state
                // value shows the expand arrow.
                when (state) {
                    DEFAULT_STATE, 1 ->
                        binding.icon.setImageResource(R.drawable.ic_arrow_collapsed)
                    else -> binding.icon.setImageResource(R.drawable.ic_arrow_expand)
                }
            }
        })

        // The question text and the icon both toggle, so a tap on either one expands or collapses
        // the content.
        binding.questionText.setOnClickListener {
            binding.expandableLayout.toggle()
        }

        binding.icon.setOnClickListener {
            binding.expandableLayout.toggle()
        }
    }

    fun setData(data: Data) {
        binding.questionText.text = data.question

        // A non-empty answer takes precedence: subQuestions are ignored and the row container is
        // hidden.
        val subData = data.answer
        if (subData.isNotEmpty()) {
            binding.contentLayout.visibility = View.GONE
            binding.answerText.visibility = View.VISIBLE
            binding.answerText.text = subData
            // Linkify marks web URLs in the text, and the movement method built with Data's
            // callback handles taps on them.
            Linkify.addLinks(binding.answerText, Linkify.WEB_URLS)
            binding.answerText.movementMethod = AutoLinkMovementMethod(data.onLinkClickListener)
        } else {
            // If the answer and subQuestions are both empty, neither branch runs, so the views
            // keep what the previous setData left.
            val subQuestions = data.subQuestions
            if (subQuestions.isNotEmpty()) {
                // Clearing first stops repeated setData calls from stacking old rows.
                binding.contentLayout.removeAllViews()
                binding.answerText.visibility = View.GONE
                binding.contentLayout.visibility = View.VISIBLE

                // n items give n rows and n-1 dividers; for example, 3 items give row, divider,
                // row, divider, row.
                subQuestions.forEachIndexed { index, item ->
                    val qaSubQuestionView = QaSubQuestionView(context)
                    qaSubQuestionView.setData(item)
                    qaSubQuestionView.setOnClickListener {
                        onSubQuestionClickListener?.invoke(item)
                    }
                    binding.contentLayout.addView(qaSubQuestionView)

                    // A divider is skipped after the last row only, so none trails the list.
                    if (index != subQuestions.lastIndex) {
                        binding.contentLayout.addView(DividerView(context))
                    }
                }
            }
        }
    }

    /**
     * answer wins over subQuestions when it is non-empty, and onLinkClickListener is used only for
     * links in the answer text.
     */
    data class Data(
        val question: String,
        val answer: String,
        val subQuestions: List<QaSubQuestionView.Data>,
        val onLinkClickListener: (String) -> Unit,
    )

    companion object {
        /**
         * Expansion state that shows the collapsed arrow, as state 1 does.
         */
        const val DEFAULT_STATE = 0
    }
}
