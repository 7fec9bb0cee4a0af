/*
 * Blinks one of two cursor views in a PinWithDigitElementView by toggling its visibility on each
 * update of a ValueAnimator. Mode 0 drives pinWithDigitCursor and any other mode drives
 * pinWithDigitCursorEnd. The animator must produce Float values, or the cast fails.
 */
package ru.zenrolio.ui.views.inputs

import android.animation.ValueAnimator
import android.view.View

class PinCursorBlinkListener(private val view: PinWithDigitElementView, private val mode: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                val progress = animation.animatedValue as Float
                val value = view.binding
                // Below 0.5 the cursor shows and from 0.5 on it hides, e.g. 0.3 shows it and 0.7
                // hides it.
                if (progress < 0.5f) {
                    value.pinWithDigitCursor.visibility = View.VISIBLE
                } else {
                    value.pinWithDigitCursor.visibility = View.GONE
                }
            }
            else -> {
                val progress = animation.animatedValue as Float
                val value = view.binding
                if (progress < 0.5f) {
                    value.pinWithDigitCursorEnd.visibility = View.VISIBLE
                } else {
                    value.pinWithDigitCursorEnd.visibility = View.GONE
                }
            }
        }
    }
}
