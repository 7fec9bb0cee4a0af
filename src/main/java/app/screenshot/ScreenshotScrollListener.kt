/*
 * Dismisses the screenshot sheet, if it is showing, on any scroll change reported by the observed
 * view tree.
 */
package app.screenshot

import android.view.ViewTreeObserver
import ru.cylevik.screenshotdetector.ScreenshotBottomSheetFragment

class ScreenshotScrollListener(
    val dialog: ScreenshotBottomSheetFragment,
) : ViewTreeObserver.OnScrollChangedListener {

    override fun onScrollChanged() {
        dialog.dismissIfShowing()
    }
}
