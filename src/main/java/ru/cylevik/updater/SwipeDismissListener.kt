/*
 * Dismisses the update popup when a fling is mostly vertical and leaves horizontal flings
 * unhandled.
 */
package ru.cylevik.updater

import android.view.GestureDetector
import android.view.MotionEvent

internal class SwipeDismissListener(private val popupWindow: UpdateAppPopupWindow) :
    GestureDetector.SimpleOnGestureListener() {
    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // Gives the fling direction in degrees, counterclockwise from the right, in 0 to 360.
        // Screen y grows downward, hence e1.y - e2.y. Example: a straight upward fling gives atan2
        // = π/2, so 270 + 180 = 450, and 450 % 360 = 90, which is TOP.
        val angle = ((Math.atan2((e1.y - e2.y).toDouble(), (e2.x - e1.x).toDouble()) + Math.PI) * 180 / Math.PI + 180) % 360;
        val swipeDirection =
            when {
                RangeUtils.isInRange(angle, 45f, 135f) -> SwipeDirection.TOP;
                RangeUtils.isInRange(angle, 0f, 45f) || RangeUtils.isInRange(angle, 315f, 360f) -> SwipeDirection.RIGHT;
                RangeUtils.isInRange(angle, 225f, 315f) -> SwipeDirection.DOWN;
                else -> SwipeDirection.LEFT;
            }
        // Vertical swipes consume the event; horizontal ones return false and keep the popup.
        if (swipeDirection == SwipeDirection.TOP || swipeDirection == SwipeDirection.DOWN) {
            popupWindow.dismiss()
            return true;
        }
        return false
    }
}
