/*
 * A full-screen loading overlay. It inflates its layout, fills the parent in both directions over
 * a solid background color, and starts the loaded animation on the hourglass icon as soon as it is
 * constructed.
 */
package ru.zenrolio.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewLoaderBinding

class AnimatedLoaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {
    init {
        inflate(context, R.layout.view_loader, this)
        // The binding is kept only as a local, since nothing after construction touches the views.
        val binding = ViewLoaderBinding.bind(this)

        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        setBackgroundColor(ContextCompat.getColor(context, R.color.whiteDark))

        val hourglassAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_clock_hands)
        binding.vIconHourglass.startAnimation(hourglassAnim)
    }
}
