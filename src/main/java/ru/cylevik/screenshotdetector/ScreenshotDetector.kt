/*
 * Turns a media URI into a screenshot path and shows it in a bottom sheet. handleScreenshotUri
 * reads each row's data path and display name and builds a path string. A path containing
 * "screenshot" goes to processCallback, which shows the dialog or, while isOnBackground is set,
 * stores the path in pendingPath. fragmentManager must be assigned before any dialog is shown. One
 * reused ScreenshotBottomSheetFragment carries a PathCallback that routes paths back to
 * onScreenshotListener.
 */
package ru.cylevik.screenshotdetector

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.fragment.app.FragmentManager
import io.reactivex.disposables.CompositeDisposable
import okio.Path.Companion.toPath
import ru.garbetix.screenshotdetector.ui.ScreenshotDialogArgs

public class ScreenshotDetector(private val context: Context) :
    ScreenshotCallback {

    /**
     * Must be set before showScreenshotDialog runs; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentManager: FragmentManager
    private var observer: ScreenshotContentObserver? = null

    /**
     * While set, a detected screenshot is kept in pendingPath instead of showing the dialog
     */
    var isOnBackground = false

    /**
     * Store path to pendingImage in background
     */
    var pendingPath: String? = null

    var dialogVisible: Boolean = false

    /**
     * Receives a path when PathCallback is invoked; while this is null, such paths are dropped.
     */
    var onScreenshotListener: ((String) -> Unit)? = null

    /**
     * Created once per detector, so every dialog shown reuses this one fragment instance.
     */
    val bottomSheet: ScreenshotBottomSheetFragment = ScreenshotBottomSheetFragment().apply {
        resultCallback = PathCallback(this@ScreenshotDetector)
    }
    val disposables = CompositeDisposable()
    /**
     * Bound to the main looper, so runnables posted by the content observer run on the UI thread,
     * where the fragment is shown.
     */
    val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * The most recent delayed check posted by ScreenshotContentObserver.
     */
    var pendingRunnable: Runnable? = null

    fun handleScreenshotUri(uri: Uri) {
        val projection = arrayOf(
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DISPLAY_NAME
        )
        // A null cursor skips all processing; use closes the cursor when the block ends.
        context.contentResolver.query(
            uri, projection, null, null, null
        )?.use { cursor ->
            val dataColumnIndex =
                cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            val nameColumnIndex =
                cursor.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME)
            var pathToImage: String? = null
            // Each row overwrites pathToImage, so only the last row with non-null data counts.
            while (cursor.moveToNext()) {
                val name = cursor.getString(nameColumnIndex)
                val data = cursor.getString(dataColumnIndex) ?: continue
                val path = data.toPath()
                // With a name, for example data "/a/Screenshots/x.png" and name "x.png", the
                // text_screenshot string resource is formatted with "/a/Screenshots" and "x.png";
                // without a name, the raw data value is used.
                pathToImage = if (!name.isNullOrEmpty()) {
                    context.resources.getString(R.string.text_screenshot, path.parent, name)
                } else {
                    data
                }
            }

            ScreenshotLog.log("queryScreenshots, pathToImage: $pathToImage")

            // The match ignores case, so "Screenshots" qualifies; a null path or one without the
            // word does nothing.
            if (pathToImage != null && pathToImage.contains("screenshot", true)) {
                processCallback(pathToImage)
            }
        }
    }

    private fun processCallback(pathToImage: String) {
        ScreenshotLog.log("processCallback, isOnBackground: $isOnBackground, pathToImage: $pathToImage")
        if (isOnBackground.not()) {
            showScreenshotDialog(pathToImage)
        } else {
            pendingPath = pathToImage
        }
    }

    fun showScreenshotDialog(pathToImage: String) {
        ScreenshotLog.log("showScreenshotDialog: isDestroyed: ${fragmentManager.isDestroyed}")
        // Returning here keeps the sheet from being shown through a manager that has been
        // destroyed.
        if (fragmentManager.isDestroyed) return
        val dialogArgs = ScreenshotDialogArgs(pathToImage)
        bottomSheet.run {
            // When the shared sheet is already added, nothing happens, so a later screenshot does
            // not replace the one on screen.
            if (!isAdded) {
                // An added ScreenshotBottomSheetFragment under the same tag is dismissed
                // synchronously first, leaving only one sheet with that tag.
                this@ScreenshotDetector.fragmentManager.findFragmentByTag("ScreenshotBottomSheetDialog")
                    ?.takeIf { it.isAdded }
                    ?.run {
                        (this as? ScreenshotBottomSheetFragment)?.dismissNow()
                    }
                // The path travels to the sheet as a parcelable ScreenshotDialogArgs under the
                // "arguments" key.
                arguments = Bundle(1).apply {
                    putParcelable("arguments", dialogArgs)
                }
                // showNow commits synchronously, so isAdded is already true for the next call's
                // check.
                showNow(this@ScreenshotDetector.fragmentManager, "ScreenshotBottomSheetDialog")
            }
        }
    }

    companion object {
        /**
         * Picks READ_MEDIA_IMAGES on API 33 (Tiramisu) and later, and READ_EXTERNAL_STORAGE below
         * that.
         */
        val READ_IMAGES_PERMISSION =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }
    }
}
