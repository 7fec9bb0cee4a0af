/*
 * Reports a click on every motion event the view receives, not only on taps. It then returns the
 * gesture detector's result as the handled flag.
 */
package app.install

import android.view.MotionEvent
import android.view.View
import ru.cylevik.updater.UpdateAppPopupWindow

internal class UpdaterTouchListener(val updater: UpdateAppPopupWindow) : View.OnTouchListener {
    override fun onTouch(view: View, motion: MotionEvent) = view.run {
        performClick()
        updater.gestureDetector.onTouchEvent(motion)
    }
}
