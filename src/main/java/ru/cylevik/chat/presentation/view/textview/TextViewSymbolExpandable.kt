/*
 * Holds two texts, a collapsed one and a full one, and shows one of them according to the
 * collapsed flag. Each update passes the current state to the caller's callback. The text setters
 * refresh without animation, while setCollapsed and toggleCollapsed can animate the layout height
 * over 300 ms between the current height and a measured target.
 */
package ru.cylevik.chat.presentation.view.textview

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView

internal open class TextViewSymbolExpandable : AppCompatTextView {

    companion object {
        const val CUT_AFTER = 200
    }

    /**
     * Both texts start empty until set.
     */
    protected var fullText: CharSequence? = ""
    protected var collapsedText: CharSequence? = ""
    protected var collapsed = true

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun updateCollapsedState(animate: Boolean, onCollapseRequested: (Boolean) -> Unit) {
        // The callback receives the state before any animation runs.
        text = if (collapsed) collapsedText else fullText
        onCollapseRequested(collapsed)
        if (!animate) {
            return
        }

        // Captured before measure, because the animation starts from the height shown on screen.
        val currentHeight = height

        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                if (collapsed) {
                    val lineHeight = this.lineHeight * 9
                    val margin = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                    View.MeasureSpec.makeMeasureSpec((margin ?: 0) * 2 + lineHeight, View.MeasureSpec.EXACTLY)
                } else {
                    View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
                })
        // During an animated change, the full text is displayed in both directions, and the
        // animated height limits how much of it shows.
        text = fullText

        ValueAnimator.ofInt(currentHeight, measuredHeight).setDuration(300)
                .apply { addUpdateListener(::onHeightAnimationUpdate) }
                .run {
                    val animatorSet = AnimatorSet()

                    animatorSet
                            .apply {
                                play(this@run)
                                interpolator = AccelerateDecelerateInterpolator()
                                start()
                            }
                }
    }

    private fun onHeightAnimationUpdate(animation: ValueAnimator) {
        // Fixed pixels replace any wrap-content height once animation has run.
        layoutParams.height = animation.animatedValue as Int
        requestLayout()
    }

    fun setCollapsed(
            collapsed: Boolean,
            animate: Boolean,
            onCollapseRequested: (Boolean) -> Unit
    ) {
        this.collapsed = collapsed

        updateCollapsedState(animate, onCollapseRequested)
    }

    fun setCollapsedText(
            text: CharSequence?,
            onCollapseRequested: (Boolean) -> Unit
    ) {
        // Refreshes without animation and notifies the callback.
        collapsedText = text
        updateCollapsedState(false, onCollapseRequested)
    }

    fun setFullText(text: CharSequence?, onCollapseRequested: (Boolean) -> Unit) {
        fullText = text
        updateCollapsedState(false, onCollapseRequested)
    }

    /**
     * Stores the collapsed text without refreshing the display or calling back; it appears on the
     * next update.
     */
    fun silentUpdateCutText(text: CharSequence?) {
        collapsedText = text
    }

    fun toggleCollapsed(
            animate: Boolean,
            onCollapseRequested: (Boolean) -> Unit
    ) {
        setCollapsed(!collapsed, animate, onCollapseRequested)
    }
}
