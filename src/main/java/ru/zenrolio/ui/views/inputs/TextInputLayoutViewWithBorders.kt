package ru.zenrolio.ui.views.inputs

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewTextInputWithBordersLayoutBinding
import ru.zenrolio.ui.extensions.addOnTextChanged

/**
 * The editable text field with border line.
 *
 * To customize error and hint, use custom attributes or [setData].
 */
class TextInputLayoutViewWithBorders @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Action on every change in text field.
     */
    var onTextChangedListener: ((text: String) -> Unit)? = null

    /**
     * Must stay above init, since init reads binding and property initializers run in declaration
     * order.
     */
    val binding = ViewTextInputWithBordersLayoutBinding.bind(
        View.inflate(context, R.layout.view_text_input_with_borders_layout, this)
    )

    /**
     * @param text - current value of edittext
     * @param error - label for error
     * @param hint - label for empty field
     */
    data class Data(val text: String, val error: String, val hint: String)

    /**
     * Use this method to quickly setup [TextInputLayoutViewWithBorders.Data]
     * or use [setError] for changing only single part of data.
     * @see [TextInputLayoutViewWithBorders.setError]
     */
    fun setData(data: Data) {
        binding.text.setText(data.text)
        binding.layout.hint = data.hint
        setError(data.error)
    }

    /**
     * Shows the error text and switches the background to the error state.
     */
    fun setError(label: String) {
        // Shows the error block and the error background only for a non-empty label. Focusing
        // the field hides them again.
        binding.errorTextInputLayout.text = label
        binding.errorTextInputLayout.visibility = if (label.isEmpty()) GONE else VISIBLE

        binding.background.background = AppCompatResources.getDrawable(
            context,
            if (label.isEmpty()) R.drawable.shape_input_background_normal else R.drawable.shape_input_background_error
        )
    }

    // Reads the initial data from XML attributes and forwards text and focus changes.
    init {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.TextInputLayoutView, 0, 0
        ).apply {
            // Uses the TextInputLayoutView styleable: index 1 feeds the error, 0 the hint and 2
            // the text, and a missing one becomes an empty string. A view built from XML starts
            // in the error state only when an error is given.
            val error = getString(1) ?: ""
            val hint = getString(0) ?: ""
            val text = getString(2) ?: ""
            setData(Data(text, error, hint))
        }
        binding.text.addOnTextChanged { str, _, _, _ ->
            str?.let {
                onTextChangedListener?.invoke(it.toString())
            }
        }
        // Gaining focus clears the error state; losing focus leaves it unchanged.
        binding.text.setOnFocusChangeListener { _, focus ->
            if (focus) {
                binding.errorTextInputLayout.visibility = GONE
                binding.background.background = AppCompatResources.getDrawable(context, R.drawable.shape_input_background_normal)
            }
        }
    }
}
