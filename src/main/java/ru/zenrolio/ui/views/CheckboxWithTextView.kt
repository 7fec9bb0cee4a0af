/*
 * Shows a checkbox beside styled HTML text, with an optional collapsible list of rows below it.
 * The init block inflates and binds the layout and attaches the adapter. Each setData call then
 * pushes a Data snapshot into the views and attaches new listeners. Checkbox toggles and link taps
 * go out through callbacks that are read when the event fires.
 */
package ru.zenrolio.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import ru.zenrolio.list.core.adapter.DelegateListAdapter
import ru.zenrolio.list.core.diffutil.helper.DiffUtilHelper
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewCheckboxTextBinding
import ru.zenrolio.ui.delegates.CheckboxWithTextDelegate
import ru.zenrolio.ui.extensions.setHtmlWithLinks
import ru.zenrolio.ui.extensions.setVisibleIf

/**
 * Checkbox with text and expandable rows
 *
 */
class CheckboxWithTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultStyle,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Public so callers can reach child views directly; it is assigned in init right after
     * inflation.
     */
    val binding: ViewCheckboxTextBinding

    /**
     * Rows passed in Data.expandedRows are shown through this adapter, which has
     * CheckboxWithTextDelegate as its only delegate.
     */
    private val adapter = DelegateListAdapter(
        diffUtilHelper = DiffUtilHelper.defaultInstance,
        CheckboxWithTextDelegate(),
    )

    init {
        View.inflate(context, R.layout.view_checkbox_text, this)
        binding = ViewCheckboxTextBinding.bind(this)

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )

        binding.recyclerView.adapter = adapter
    }

    var onCheckedChange: ((Boolean) -> Unit) = {}
    var onLinkClick: (String) -> Unit = {}

    fun setData(data: Data) = with(binding) {

        // The arrow shows only for a non-empty list. An empty list still enters the branch below,
        // so it is submitted and gets listeners while the arrow stays hidden.
        expandedIcon setVisibleIf (!data.expandedRows.isNullOrEmpty())

        // From the second call on, the listener from the earlier call is still attached here, so a
        // changed value reaches onCheckedChange.
        checkBox.isChecked = data.isChecked

        // When expandedRows is null, the rows, expansion state and listeners from any earlier call
        // are left unchanged.
        if (data.expandedRows != null) {
            adapter.submitList(data.expandedRows)

            expandableLayout.setExpanded(data.isExpanded)
            val listener = View.OnClickListener {
                expandableLayout.toggle()
            }
            expandedIcon.setOnClickListener(listener)
            expandableLayout.setOnExpansionUpdateListener { state ->
                when (state) {
                    // States 0 and 1 show the grey down arrow with no divider, and every other
                    // state shows the up arrow, the divider and fixColor100.
                    0,
                    1 -> {
                        expandedIcon.setImageResource(R.drawable.ic_arrow_down)
                        expandedIcon.imageTintList = ColorStateList.valueOf(
                            resources.getColor(R.color.light_grey, null)
                        )
                        divider.visibility = View.GONE
                    }

                    else -> {
                        expandedIcon.setImageResource(R.drawable.ic_arrow_up)
                        divider.visibility = View.VISIBLE
                        expandedIcon.imageTintList = ColorStateList.valueOf(
                            resources.getColor(R.color.fixColor100, null)
                        )
                    }
                }
            }
        }



        checkBox.setOnCheckedChangeListener { _, isChecked ->
            onCheckedChange(isChecked)
        }
        checkBox.scaleX = data.checkBoxScaleX
        checkBox.scaleY = data.checkBoxScaleY


        // The style is applied before the text is set.
        text.setTextAppearance(data.textStyle)
        text.setHtmlWithLinks(data.text) { url, _ ->
            onLinkClick(url)
        }


        // Makes with, and so setData, return Unit.
        return@with
    }

    data class Data(
        val text: String,
        @StyleRes val textStyle: Int,
        val expandedRows: List<Any>?,
        val checkBoxScaleX: Float,
        val checkBoxScaleY: Float,
        val isChecked: Boolean,
        val isExpanded: Boolean,
    )

    companion object {
        /**
         * Zero means no default style attribute is looked up.
         */
        @StyleRes
        private const val defaultStyle: Int = 0
    }
}
