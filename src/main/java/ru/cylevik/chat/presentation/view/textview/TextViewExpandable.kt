/*
 * Makes a TextView switch between a limited line count and its full text. It does this by
 * animating its layout height over 600 ms with an accelerate-decelerate curve. Each call to
 * animateToLines flips the internal collapsed flag, so the calls alternate between expanding and
 * collapsing.
 */
package ru.cylevik.chat.presentation.view.textview

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.min

internal class TextViewExpandable : AppCompatTextView {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * True while collapsed, so the next animateToLines call expands the view.
     */
    private var collapsed: Boolean = true

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun animateToLines(lines: Int) {
        if (collapsed) setLines(Int.MAX_VALUE) else setLines(lines)
        // Uses the current width, so the view must already be laid out; before that, width is 0.
        measure(
                View.MeasureSpec.makeMeasureSpec(this.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(lineCount * lineHeight, View.MeasureSpec.EXACTLY)
        )
        if (collapsed) Unit else setLines(Int.MAX_VALUE)
        // Target height is lineCount × lineHeight when expanding, or min(lineCount, lines) ×
        // lineHeight when collapsing. For example, 10 lines, a limit of 3 and a 40 px line height
        // shrink the view to 120 px.
        ValueAnimator.ofInt(
                height,
                (if (collapsed) lineCount else min(lineCount, lines)) * lineHeight
        ).setDuration(600)
                .run {
                    addUpdateListener { animation ->
                        layoutParams.height = animation.animatedValue as Int
                        requestLayout()
                    }
                    AnimatorSet()
                            .apply {
                                play(this@run)
                                interpolator = AccelerateDecelerateInterpolator()
                            }
                            .start()
                }
        // Flipped as soon as the animation starts, so a call during an animation reverses
        // direction from the current height.
        collapsed = !collapsed
    }
}
