/*
 * Shows a full-width block with an icon and a description over a fixed background drawable.
 * setData replaces both, and the view has no click handling of its own.
 */
package ru.zenrolio.ui.views.items

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewPendingScoringBinding

class PaymentsPendingScoringView : ConstraintLayout {

    private val binding: ViewPendingScoringBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    ) {
        // Inflate first, because bind finds icon and text among this view's children.
        View.inflate(context, R.layout.view_pending_scoring, this)
        binding = ViewPendingScoringBinding.bind(this)
        layoutParams = LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        setBackgroundResource(R.drawable.bg_pending_scoring)
    }

    fun setData(data: Data) {
        binding.apply {
            // imageResource must be a drawable resource ID, as the annotation on Data requires.
            icon.setImageResource(data.imageResource)
            text.text = data.descriptionText
        }
    }

    data class Data(@DrawableRes val imageResource: Int, val descriptionText: CharSequence)
}
