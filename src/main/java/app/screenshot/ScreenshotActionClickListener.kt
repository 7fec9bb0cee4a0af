/*
 * Action 0 passes the screenshot path from the fragment arguments to the result callback and then
 * dismisses; any other action only dismisses.
 */
package app.screenshot

import android.view.View
import ru.garbetix.screenshotdetector.ui.ScreenshotDialogArgs
import ru.cylevik.screenshotdetector.ScreenshotBottomSheetFragment

class ScreenshotActionClickListener(
    val dialog: ScreenshotBottomSheetFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // 0 passes the result to the callback before dismissing; any other value only dismisses
        when (action) {
            0 -> dialog.apply {
                // A null filePath is passed as an empty string, so the callback never receives
                // null.
                resultCallback?.invoke(
                    arguments?.get("arguments")
                        .let {
                            // A value stored under the "arguments" key with any other type raises
                            // ClassCastException with this message.
                            if (it != null && it !is ScreenshotDialogArgs) {
                                throw ClassCastException("Property for arguments has different class type")
                            }
                            it as ScreenshotDialogArgs
                        }.filePath.orEmpty()
                )
                dismissIfShowing()
            }
            else -> dialog.dismissIfShowing()
        }
    }
}
