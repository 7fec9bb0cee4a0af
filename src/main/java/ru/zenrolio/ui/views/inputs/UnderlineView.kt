/*
 * Draws an underline with an error label below it and switches between a default look and an error
 * look. The constructor and showDefaultState set the same state: an icon-coloured line and a
 * hidden, emptied label. showErrorState recolours the line and shows the given text.
 */
package ru.zenrolio.ui.views.inputs

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewUnderlineBinding
import ru.zenrolio.ui.extensions.setGone
import ru.zenrolio.ui.extensions.setVisible

class UnderlineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewUnderlineBinding.bind(View.inflate(context, R.layout.view_underline, this))

    init {
        binding.underline.setBackgroundResource(R.color.icon_color)
        binding.underlineError.setGone()
        binding.underlineError.text = ""
    }

    /**
     * Undoes showErrorState by repeating the init steps exactly.
     */
    fun showDefaultState() {
        binding.underline.setBackgroundResource(R.color.icon_color)
        binding.underlineError.setGone()
        binding.underlineError.text = ""
    }

    fun showErrorState(error: String) {
        // The underline turns the error colour and the label shows the given text.
        binding.underline.setBackgroundResource(R.color.text_error_color)
        binding.underlineError.setVisible()
        // An empty string still turns the line red and shows an empty label.
        binding.underlineError.text = error
    }

}
