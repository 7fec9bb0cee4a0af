/*
 * A RecyclerView that tells its parent, before normal dispatch, whether the parent may intercept
 * the current touch stream, and passes the same decision to an optional callback. On press it
 * always blocks the parent. On each move it asks the pluggable strategy, using the absolute change
 * in raw screen coordinates since the last recorded move. On release or cancel it lifts the block.
 * The last raw position is the only state kept between events.
 */
package ru.zenrolio.ui.nested_recycler_view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Recycler View, that disallow intercepting touches for the parents, which
 * makes nested recyclier views more friendly with each other
 *
 */
class TouchInterceptingRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): RecyclerView(context, attrs, defStyleAttr) {
    var onInterceptTouchEventDisallowed: ((shouldDisallow: Boolean) -> Unit)? = null
    var disallowInterceptStrategy: DisallowInterceptStrategy = HorizontalDisallowInterceptStrategy()
    private var lastRawX = 0
    private var lastRawY = 0

    private fun notifyDisallowIntercept(shouldDissalow: Boolean) {
        parent.requestDisallowInterceptTouchEvent(shouldDissalow)
        onInterceptTouchEventDisallowed?.invoke(shouldDissalow)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            val rawX = event.rawX.toInt()
            val rawY = event.rawY.toInt()

            @Suppress("KotlinConstantConditions")
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    notifyDisallowIntercept(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    // Absolute deltas drop direction: a move of 10 px left and 3 px up gives dx 10
                    // and dy 3, so the horizontal strategy blocks the parent.
                    val dx = abs(rawX - lastRawX)
                    val dy = abs(rawY - lastRawY)

                    notifyDisallowIntercept(
                        disallowInterceptStrategy.shouldDisallowIntercept(dx, dy)
                    )

                    lastRawX = rawX
                    lastRawY = rawY
                }
                MotionEvent.ACTION_UP -> {
                    notifyDisallowIntercept(false)
                }
                MotionEvent.ACTION_CANCEL -> {
                    notifyDisallowIntercept(false)
                }
            }
        }

        return super.dispatchTouchEvent(event)
    }
}
