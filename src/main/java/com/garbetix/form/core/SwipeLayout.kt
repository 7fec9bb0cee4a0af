/*
 * Lays out a content child with an action child just to its right and lets a horizontal drag slide
 * both together to reveal the action. ViewDragHelper moves the captured child, and
 * onViewPositionChanged shifts the other child by the same dx so the two stay adjacent.
 * onInterceptTouchEvent and onTouchEvent decide whether a gesture is a horizontal drag before
 * forwarding it to the helper. On release, the callback picks a resting position and
 * SettleRunnable animates there frame by frame.
 */
package com.garbetix.form.core

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper

import com.garbetix.form.R

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class SwipeLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle) {

    /**
     * Set from child 0 and child 1 on each layout pass and null before the first one, so every use
     * tolerates null.
     */
    private var contentView: View? = null
    private var actionView: View? = null

    private val dragHelper: ViewDragHelper
    private val minFlingVelocity: Float
    private val touchSlop: Int

    /**
     * STATE_DRAGGING marks a mostly horizontal move past the touch slop. STATE_ANIMATING marks a
     * mostly vertical one, whose moves are not forwarded to dragHelper.
     */
    private var dragState = STATE_IDLE
    private var downX = 0f
    private var downY = 0f

    /**
     * Left edge of the content: 0 when closed and negative when actions show. Assigning it shifts
     * both children by the difference; going from -200 to 0 moves each by +200.
     */
    private var offset: Int
        get() = contentView?.left ?: 0
        set(value) {
            contentView?.let { offsetChildren(null, value - it.left) }
        }


    /**
     * Read from styleable index 0 and false by default; while false, touch events never reach
     * dragHelper.
     */
    var swipeEnabled: Boolean

    /**
     * Closes the actions: the content slides back to offset 0, or jumps there when not animated.
     */
    fun hideActions(animate: Boolean) {
        val content = contentView ?: return
        if (animate && dragHelper.smoothSlideViewTo(content, 0, content.top)) {
            ViewCompat.postOnAnimation(content, SettleRunnable(content))
        } else {
            offset = 0
        }
    }

    init {
        val dm = resources.displayMetrics
        minFlingVelocity = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            MIN_FLING_VELOCITY_DIPS.toFloat(),
            dm
        )
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop

        dragHelper = ViewDragHelper.create(this, 1f, object : ViewDragHelper.Callback() {
            private var capturedLeft = 0

            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                capturedLeft = child.left
                return true
            }

            // Dragging right, the content stops at 0 and the other child at the parent's right
            // edge. Dragging left, the limit is where the action's right edge meets the parent's
            // right edge: with width 1000 and an action at left 900 and 200 wide, a child at 0
            // gives max(left, -100). With no action view, the content cannot move left.
            override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int =
                when {
                    dx > 0 -> when (child) {
                        contentView -> min(left, 0)
                        else -> min(left, width)
                    }
                    else -> when (actionView) {
                        null -> when (child) {
                            contentView -> max(left, 0)
                            else -> max(left, -child.width)
                        }
                        else -> max(left, width - actionView!!.left + child.left - actionView!!.width)
                    }
                }

            override fun getViewHorizontalDragRange(child: View): Int = width

            override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
                // The helper has already moved changedView, so only the other child is shifted by
                // dx, which keeps the action flush against the content.
                offsetChildren(changedView, dx)
            }

            override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
                // A release with no net movement since capture leaves the views where they are.
                val dLeft = releasedChild.left - capturedLeft
                if (dLeft == 0) return

                // Ties on velocity follow the drag: zero velocity counts as leftward after a
                // leftward drag and as rightward after a rightward one.
                val movesLeft = if (dLeft > 0) xvel < 0 else xvel <= 0

                if (movesLeft) { // if view moves to the left
                    val content = contentView
                    if (content != null) {
                        // A fast left fling puts the content at 0 if it sits right of 0. Otherwise
                        // it aims at -width, clamped so the action's right edge lands on the
                        // parent's right edge.
                        if (-xvel > minFlingVelocity) {
                            val x = if (content.left > 0) {
                                releasedChild.left - content.left
                            } else -width

                            val left = when (val action = actionView) {
                                null -> when {
                                    releasedChild == contentView -> max(x, 0)
                                    else -> max(x, -releasedChild.width)
                                }
                                else -> max(x, width - action.left + releasedChild.left - action.width)
                            }
                            settleViewAt(this@SwipeLayout, releasedChild, left)
                            return
                        }
                        val action = actionView
                        if (action == null) { // if action view does not exist
                            settleViewAt(this@SwipeLayout, releasedChild, releasedChild.left - content.left)
                            return
                        }
                        // action view is already fully visible
                        if (dLeft < 0 && xvel <= 0 && action.right <= width) return

                        // view open sliding action when it is close to fully visible
                        val threshold = action.width * 0.4f
                        // After layout, content.right equals action.left, so this is how far the
                        // action's right edge sits past the parent's. Example: width 1000 and a
                        // 200-wide action at 870 give 70, within the 80 threshold, so the action
                        // settles at 800.
                        val centered = (content.right + action.width - width).toFloat()

                        if (-threshold <= centered && centered <= threshold) {
                            settleViewAt(
                                this@SwipeLayout,
                                releasedChild,
                                releasedChild.left - action.left +
                                        width - action.width
                            )
                            return
                        }
                    }
                } else { // if view moves to the right
                    val content = contentView
                    if (content != null) {
                        val releasedLeft = content.left
                        // A slow release moves the content back to 0. A fast fling does the same
                        // when the content is left of 0; otherwise it targets width, clamped to
                        // the drag limits.
                        val left = if (xvel > minFlingVelocity) {
                            val x = if (releasedLeft < 0) releasedChild.left - releasedLeft else width
                            if (releasedChild == contentView) min(x, 0) else min(x, width)
                        } else releasedChild.left - releasedLeft

                        settleViewAt(this@SwipeLayout, releasedChild, left)
                        return
                    }
                }

                // settle at the current content position
                contentView?.let {
                    settleViewAt(this@SwipeLayout, releasedChild, releasedChild.left - it.left)
                }
            }
        })

        with(context.obtainStyledAttributes(
            attrs,
            R.styleable.styleableThird
        )
        ) {
            swipeEnabled = getBoolean(0, false)
            recycle()
        }

    }

    /**
     * skip is the child the drag helper already moved; a zero offset does nothing and avoids an
     * invalidate.
     */
    private fun offsetChildren(skip: View?, offset: Int) = when {
        offset == 0 -> {}
        else -> {
            contentView?.let {
                if (it != skip) it.offsetLeftAndRight(offset)
            }
            actionView?.let {
                if (it != skip) it.offsetLeftAndRight(offset)
            }
            invalidate()
        }
    }

    /**
     * Re-posts itself on each animation frame while continueSettling reports more movement, and
     * stops once the view reaches its target.
     */
    private inner class SettleRunnable(private val view: View) : Runnable {
        override fun run() {
            if (dragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(view, this)
            }
        }
    }

    /**
     * When enabled, every event goes to dragHelper so it can take the gesture from the children.
     * ACTION_DOWN also resets the state and records the start point that onTouchEvent measures
     * from.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean = when (swipeEnabled) {
        true -> {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    dragState = STATE_IDLE
                    downX = event.x
                    downY = event.y
                }
            }
            dragHelper.shouldInterceptTouchEvent(event)
        }
        false -> super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val wasDown = super.onTouchEvent(event)
        val dx = abs(event.x - downX)
        val dy = abs(event.y - downY)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y

                dragState = STATE_IDLE
            }
            MotionEvent.ACTION_MOVE -> when {
                // With swiping disabled and the layout closed, a leftward or still move is left to
                // the default handling and its result; every other path consumes the event.
                event.x - downX <= 0 && !swipeEnabled && offset == 0 -> return wasDown
                dx >= touchSlop || dy >= touchSlop -> {
                    // Mostly horizontal means dx/dy above 1. dx 20 and dy 10 give 2, a drag that
                    // also stops the parent intercepting; dx 10 and dy 20 give 0.5, a vertical
                    // move.
                    dragState = if (dy == 0f || dx / dy > 1) STATE_DRAGGING else STATE_ANIMATING
                    if (dragState == STATE_DRAGGING) requestDisallowInterceptTouchEvent(true)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragState == STATE_DRAGGING) {
                    requestDisallowInterceptTouchEvent(false)
                    dragState = STATE_IDLE
                }
            }
        }

        when {
            // Moves reach dragHelper only during a horizontal drag, while down, up and cancel
            // always reach it so it can capture and release.
            swipeEnabled && (event.actionMasked != MotionEvent.ACTION_MOVE || dragState == STATE_DRAGGING)
                    -> dragHelper.processTouchEvent(event)
        }

        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        var height = 0

        val childCount = childCount
        // Without an exact height, all children are measured to find the tallest, then measured
        // again at that exact height so match_parent children fill it.
        val measureMatchParentChildren = MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY

        if (measureMatchParentChildren) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                this.measureChild(child, widthMeasureSpec, heightMeasureSpec)
                val childHeight = child.measuredHeight

                height = max(height, childHeight)
            }

            if (height > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                this.measureChildren(widthMeasureSpec, heightMeasureSpec)
            }
        } else {
            this.measureChildren(widthMeasureSpec, heightMeasureSpec)
        }

        // Find the tallest visible child
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != GONE) {
                height = max(height, child.measuredHeight)
            }
        }

        height += this.paddingTop + this.paddingBottom
        height = max(height, suggestedMinimumHeight)

        setMeasuredDimension(resolveSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Children are read by index on every layout: 0 is the content and 1 the action, and a
        // missing child throws.
        contentView = getChildAt(0)
        actionView = getChildAt(1)

        val content = contentView ?: throw RuntimeException("Center view must be added")
        content.layout(
                content.left,
                this.paddingTop,
                content.left + content.measuredWidth,
                this.paddingTop + content.measuredHeight
        )

        val action = actionView ?: throw RuntimeException("Center view must be added")
        // The action always starts at the content's right edge, so a content left kept from
        // dragging carries the revealed state through relayout.
        action.layout(
                content.right,
                this.paddingTop,
                content.right + action.measuredWidth,
                this.paddingTop + action.measuredHeight
        )
    }

    companion object {

        // Drag states
        private const val STATE_IDLE = 0
        private const val STATE_DRAGGING = 1
        private const val STATE_ANIMATING = 2

        // Defaults
        private const val MIN_FLING_VELOCITY_DIPS = 1500 // dips per second

        /**
         * settleCapturedViewAt is only valid inside the drag helper's release callback, which is
         * where every caller runs; the view keeps its current top.
         */
        private fun settleViewAt(swipeLayout: SwipeLayout, view: View, finalX: Int) {
            if (swipeLayout.dragHelper.settleCapturedViewAt(finalX, view.top)) {
                ViewCompat.postOnAnimation(view, swipeLayout.SettleRunnable(view))
            }
        }
    }
}
