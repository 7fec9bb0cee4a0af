package ru.zenrolio.ui.views.inputs

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewTextInputLayoutBinding
import ru.zenrolio.ui.extensions.addOnTextChanged
import ru.zenrolio.ui.extensions.setVisibleIf

/**
 * The editable text field with label above text and hint.
 *
 * To customize label and hint, use custom attributes or [setData].
 */
class TextInputLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Action on every change in text field.
     */
    var onTextChangedListener: ((text: String) -> Unit)? = null

    /**
     * Must stay above init: property initializers and init blocks run in source order, and init
     * reads binding. Inflating with this as root attaches the layout to this view.
     */
    val binding = ViewTextInputLayoutBinding.bind(View.inflate(context, R.layout.view_text_input_layout, this))

    /**
     * @param text - current value of edittext
     * @param label - header label for input (above text)
     * @param hint - label for empty field
     */
    data class Data(val text: String, val label: String, val hint: String)

    /**
     * Use this method to quickly setup [TextInputLayoutView.Data].
     */
    fun setData(data: Data) {
        binding.text.setText(data.text)
        binding.layout.hint = data.hint
        setLabel(data.label)
    }

    /**
     * Sets the label above the text and hides it when the label is empty.
     */
    private fun setLabel(label: String) {
        binding.label.setText(label)
        binding.label.setVisibleIf(label.isNotEmpty())
    }

    // Reads the initial data from XML attributes and forwards text changes.
    init {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.TextInputLayoutView, 0, 0
        ).apply {
            // Indexes follow the attribute order in the styleable: 0 hint, 1 label, 2 text. A
            // missing attribute becomes an empty string, which hides the label.
            val label = getString(1) ?: ""
            val hint = getString(0) ?: ""
            val text = getString(2) ?: ""
            setData(Data(text, label, hint))
        }
        // Attached after setData, so the text from XML is never passed to onTextChangedListener. A
        // null text is skipped.
        binding.text.addOnTextChanged { str, _, _, _ ->
            str?.let {
                onTextChangedListener?.invoke(it.toString())
            }
        }
    }
}
