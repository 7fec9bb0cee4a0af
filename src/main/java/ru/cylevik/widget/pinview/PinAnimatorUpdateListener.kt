/*
 * Passes each frame of a value animator into one PinView drawing property, chosen by kind: dot
 * scale, tap radius or active paint color. Any other kind, such as COLOR_UPDATER, falls to the
 * else branch and sets the filled paint color.
 */
package ru.cylevik.widget.pinview

import android.animation.ValueAnimator

class PinAnimatorUpdateListener(
    private val pinView: PinView,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            EXPAND_PINS_AND_GROW_DOTS -> pinView.dotScale = animator.animatedValue as Float
            TAP_DIGIT -> pinView.clickRadius = animator.animatedValue as Float
            CHANGE_HAS_DIGIT_COLOR -> pinView.activePaint.color = animator.animatedValue as Int
            else -> pinView.filledPaint.color = animator.animatedValue as Int
        }
        // The animated value is only stored in the view, so invalidating here makes the next
        // onDraw paint with it.
        pinView.invalidate()
    }

    companion object {
        internal const val EXPAND_PINS_AND_GROW_DOTS = 0
        internal const val TAP_DIGIT = 1
        internal const val CHANGE_HAS_DIGIT_COLOR = 2
        internal const val COLOR_UPDATER = 3
    }
}
