/*
 * Animates a container's height between zero and its children's full measured height. setExpanded
 * picks a target of 0 or 1, then either jumps there or runs a ValueAnimator whose every frame
 * calls setExpansion. setExpansion derives the state from the new and previous value, switches
 * visibility, requests layout and notifies the listener. onMeasure then scales the measured height
 * by the stored expansion.
 */
package ru.zenrolio.ui.views.layouts

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.roundToInt

/**
 * Vertical expand/collapse container: its height is the children's height times the expansion
 * (0 collapsed .. 1 expanded). States: COLLAPSED 0, COLLAPSING 1, EXPANDING 2, EXPANDED 3.
 */
class ExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Receives a state constant, not the fraction, on every change, including each animation
     * frame.
     */
    fun interface OnExpansionUpdateListener {
        fun onExpansionUpdate(state: Int)
    }

    private var expansion = 0f
    private var state = COLLAPSED
    private var animator: ValueAnimator? = null
    private var listener: OnExpansionUpdateListener? = null

    /**
     * Starts hidden, to agree with expansion 0 and state COLLAPSED.
     */
    init {
        visibility = GONE
    }

    var isExpanded: Boolean
        get() = state == EXPANDING || state == EXPANDED
        set(value) = setExpanded(value)

    fun setOnExpansionUpdateListener(listener: OnExpansionUpdateListener?) {
        this.listener = listener
    }

    fun toggle() = setExpanded(!isExpanded)

    /**
     * animate defaults to isLaidOut, so calls made before the first layout jump straight to the
     * target without animating.
     */
    fun setExpanded(expand: Boolean, animate: Boolean = isLaidOut) {
        // isExpanded counts EXPANDING as expanded, so a second expand call during an expand
        // animation is ignored. An expand call during collapsing reverses it.
        if (expand == isExpanded) return
        val target = if (expand) 1f else 0f
        // Cancelling leaves expansion where it is, so the new animator starts from the current
        // fraction. Reversing at 0.4 animates from 0.4 to 1 over the full 300 ms.
        animator?.cancel()
        if (animate) {
            animator = ValueAnimator.ofFloat(expansion, target).apply {
                duration = DURATION
                addUpdateListener { setExpansion(it.animatedValue as Float) }
                start()
            }
        } else {
            setExpansion(target)
        }
    }

    fun setExpansion(value: Float) {
        // Equal values change nothing and notify no one. Values outside 0..1 are not clamped: 1.2
        // after 1 counts as EXPANDING.
        if (value == expansion) return
        state = when {
            value == 0f -> COLLAPSED
            value == 1f -> EXPANDED
            // Between the two ends, the direction decides the state: 0.5 after 0.7 is COLLAPSING,
            // and 0.5 after 0.3 is EXPANDING.
            value < expansion -> COLLAPSING
            else -> EXPANDING
        }
        visibility = if (state == COLLAPSED) GONE else VISIBLE
        expansion = value
        requestLayout()
        listener?.onExpansionUpdate(state)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Children are measured at full size first, and only this view's height is scaled. For
        // example, 200 px of content at expansion 0.25 gives 50.
        setMeasuredDimension(measuredWidth, (measuredHeight * expansion).roundToInt())
    }

    companion object {
        const val COLLAPSED = 0
        const val COLLAPSING = 1
        const val EXPANDING = 2
        const val EXPANDED = 3
        private const val DURATION = 300L
    }
}
