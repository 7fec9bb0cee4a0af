/*
 * Swipe drawing for reply gestures that caps how far a message row can be pulled toward the start
 * edge and then springs it back. While the swipe is under a quarter of the row width, the holder
 * draws the slowed offset itself. Once the cap is reached, a ValueAnimator takes over and animates
 * the offset from the cap back to zero through SwipeController's drawing. At the end it resets the
 * holder and clears the view. The animating flag is the only state shared between the per-frame
 * draw calls and the animator callbacks.
 */
package ru.cylevik.chat.presentation.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

internal class ReplySwipeController : SwipeController() {

    companion object {
        /**
         * The row width is divided by this value, so the pull is capped at a quarter of the width.
         */
        private const val UNDO_MAX_SIZE_COEFFICIENT = 4f
        private const val SWIPE_MAX_SIZE_COEFFICIENT = 1.5f
        private const val ANIMATION_DURATION = 300L
    }

    /**
     * Флаг анимации возврата иконки свайпа.
     */
    private var animating = false

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // The cap is negative because START swipes give a negative dX. For example, a 1080 px row
        // gives a cap of -270.
        val undoMaxSize = -viewHolder.itemView.width / UNDO_MAX_SIZE_COEFFICIENT
        // Элемент сдвигается в SWIPE_MAX_SIZE_COEFFICIENT раз медленнее жеста.
        val actualDX = dX / SWIPE_MAX_SIZE_COEFFICIENT
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // If the slowed offset has not passed the cap, the holder draws it directly. With a
            // 1080 px row, dX -300 gives -200, which is greater than -270, so it is drawn. dX -450
            // gives -300, which goes to the spring-back branch.
            if (actualDX > undoMaxSize) {
                (viewHolder as? SwipedViewHolder)?.drawSwipe(c, recyclerView, actualDX)
            } else {
                (viewHolder as? SwipedViewHolder)?.let { holder ->
                    holder.drawSwipe(c, recyclerView, undoMaxSize)
                    // onChildDraw runs on every frame while the finger stays past the cap, so this
                    // flag stops a new animator from starting each frame.
                    if (!animating) {
                        val animator = ValueAnimator.ofFloat(undoMaxSize, 0f).apply {
                            duration = ANIMATION_DURATION
                            interpolator = DecelerateInterpolator()
                            // Each animated value from -270 to 0 goes through
                            // SwipeController.onChildDraw. That draws the holder's swipe and lets
                            // ItemTouchHelper translate the row by the same value.
                            addUpdateListener {
                                (it.animatedValue as? Float)?.let { value ->
                                    super.onChildDraw(
                                        c,
                                        recyclerView,
                                        viewHolder,
                                        value,
                                        dY,
                                        actionState,
                                        isCurrentlyActive
                                    )
                                }
                            }
                            addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                                    super.onAnimationStart(animation, isReverse)
                                    animating = true
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    super.onAnimationEnd(animation)
                                    animating = false
                                    holder.resetSwipe()
                                    // After the holder is reset, clearView lets ItemTouchHelper's
                                    // default handling restore the item view's translation.
                                    clearView(recyclerView, viewHolder)
                                }
                            })
                        }
                        animator.start()
                    }
                }
            }
        } else {
            // Idle and drag states skip the cap, but they still use the slowed offset.
            super.onChildDraw(
                c,
                recyclerView,
                viewHolder,
                actualDX,
                dY,
                actionState,
                isCurrentlyActive
            )
        }
    }
}
