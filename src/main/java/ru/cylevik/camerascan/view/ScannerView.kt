/*
 * A host first gets launchers from ScannerViewCreatedLifecycleObserver, then calls startDetecting,
 * which builds a ScanDetector and either starts the camera or asks for camera permission.
 * startCamera binds a preview and an analyzer that feeds each frame to the current detector, and
 * the detector's results are posted back through ScanResultDispatcher. processPickedImage stops
 * the camera, switches scanMode to FILE and runs the file scan in scanJob; stopCamera cancels that
 * job and unbinds the camera. isBound, scanMode and scanJob are the state these calls share.
 */
package ru.cylevik.camerascan.view

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.cylevik.camerascan.core.ScanDetectorItem
import ru.cylevik.camerascan.detector.ScanDetector

/**
 * Camera preview with barcode/document detectors: frames of the camera (or of a picked image or PDF in
 * [ScanMode.FILE]) go to the detectors; the first non-empty result goes to [ScannerViewSettings.resultsCallback].
 * Over the preview: the scan area's frame (its surroundings dimmed), the hint and a close button (back).
 */
class ScannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * In FILE mode startDetecting leaves the camera off, so a picked image keeps being scanned.
     */
    enum class ScanMode { CAMERA, FILE }

    /**
     * Holds the provider from the last startCamera that obtained one, so stopCamera can unbind it;
     * it is null before that.
     */
    class CameraHolder {
        var cameraProvider: ProcessCameraProvider? = null
    }

    val settings = ScannerViewSettings()
    val previewView = PreviewView(context)
    val scanningProcessView = ScanningProcessView(context)
    val cameraHolder = CameraHolder()
    private val fromFileButton = TextView(context)
    private val hintView = TextView(context)
    private val closeButton = ImageView(context)

    /** The dimmed surroundings and the frame of the scan area ([ScannerViewSettings.areaSize], a square by default). */
    private val frameView = object : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        override fun onDraw(canvas: Canvas) {
            // The side is the shorter view edge, scaled by the area size. For example, a 1080×1920
            // view with the default size gives side 720, left 180 and top 600. The four dim bands
            // are then the rows above 600 and below 1320, plus the columns left of 180 and right
            // of 900 between those rows. TINY gives 360 and FULL_SCREEN gives 1080; any other size
            // uses two thirds.
            val short = minOf(width, height)
            val side = when (settings.areaSize) { ScannerViewAreaSize.FULL_SCREEN -> short; ScannerViewAreaSize.TINY -> short / 3; else -> short * 2 / 3 }
            val left = (width - side) / 2f
            val top = (height - side) / 2f
            paint.style = Paint.Style.FILL
            // When overlayColor or frameColor is null, the fallback color is used instead.
            paint.color = settings.overlayColor ?: 0x99000000.toInt()
            canvas.drawRect(0f, 0f, width.toFloat(), top, paint)
            canvas.drawRect(0f, top + side, width.toFloat(), height.toFloat(), paint)
            canvas.drawRect(0f, top, left, top + side, paint)
            canvas.drawRect(left + side, top, width.toFloat(), top + side, paint)
            paint.style = Paint.Style.STROKE
            // 3 dp converted to pixels, for example 6 px at density 2.
            paint.strokeWidth = 3 * resources.displayMetrics.density
            paint.color = settings.frameColor ?: Color.WHITE
            canvas.drawRect(left, top, left + side, top + side, paint)
        }
    }

    /**
     * Set only after bindToLifecycle succeeds, so stopCamera skips unbindAll when nothing was
     * bound.
     */
    var isBound = false
    var isWaitingForResult = false
    var isPermissionDialogDismissed = false
    var scanMode = ScanMode.CAMERA
    /**
     * Replaced on every startDetecting. The analyzer reads it for each frame, so frames that
     * arrive while it is null are closed without scanning.
     */
    internal var scanDetector: ScanDetector? = null
    /**
     * Holds the file-scan coroutine from processPickedImage; stopCamera cancels it.
     */
    var scanJob: Job? = null
    /**
     * Set by ScannerViewCreatedLifecycleObserver; while these are null, the ?.launch calls that
     * use them do nothing.
     */
    var pickImageLauncher: ActivityResultLauncher<String>? = null
    var cameraPermissionLauncher: ActivityResultLauncher<String>? = null
    var storagePermissionLauncher: ActivityResultLauncher<String>? = null

    /**
     * The JVM names keep these accessors apart from View's own setEnabled; reads and writes go
     * straight to View's enabled state.
     */
    var enabled: Boolean
        @JvmName("getScannerEnabled") get() = isEnabled
        @JvmName("setScannerEnabled") set(value) {
            isEnabled = value
        }

    init {
        // The order of addView calls sets drawing order: the preview is at the back, then the dim
        // frame and the processing view, with the hint, close and file buttons on top.
        addView(previewView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(frameView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(scanningProcessView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // 24 dp in pixels. The hint sits four margins above the bottom, and the close button is
        // two margins square.
        val margin = (24 * resources.displayMetrics.density).toInt()
        hintView.setTextColor(Color.WHITE)
        hintView.gravity = Gravity.CENTER
        hintView.text = resources.getString(ru.zenrolio.R.string.scanner_hint)
        addView(hintView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM).apply { setMargins(margin, 0, margin, 4 * margin) })
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        closeButton.contentDescription = resources.getString(ru.zenrolio.R.string.scanner_close)
        closeButton.setOnClickListener {
            @Suppress("DEPRECATION")
            (generateSequence(context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity } as Activity?)?.onBackPressed()
        }
        addView(closeButton, LayoutParams(2 * margin, 2 * margin, Gravity.TOP or Gravity.START).apply { setMargins(margin / 2, 2 * margin, 0, 0) })
        fromFileButton.text = "\uD83D\uDDBC"
        fromFileButton.setOnClickListener(ru.zenrolio.ui.views.items.DispatchingClickListener(this, 5))
        addView(fromFileButton, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
    }

    /**
     * Keeps the settings flag and the button's visibility in step; GONE also frees the button's
     * space in the layout.
     */
    fun setShowFromFile(show: Boolean) {
        settings.galleryEnabled = show
        fromFileButton.visibility = if (show) VISIBLE else GONE
    }

    fun setOnScanResult(callback: (List<ru.cylevik.camerascan.core.data.ScanResult?>) -> Unit) {
        settings.resultsCallback = callback
    }

    /**
     * Both detector callbacks are posted to the view's message queue as ScanResultDispatcher
     * tasks, with 0 for results and 1 for processing state; results are copied into a list first.
     */
    fun startDetecting(detectors: List<ScanDetectorItem>) {
        scanDetector = ScanDetector(
            detectorItems = detectors,
            onResult = { results -> post(ScanResultDispatcher(this, results.toList(), 0)) },
            processWatcher = { processing -> post(ScanResultDispatcher(this, processing, 1)) },
        )
        isWaitingForResult = true
        settings.hintText?.let { hintView.text = it }
        // A picked file is already being scanned, so the camera is neither started nor requested.
        if (scanMode == ScanMode.FILE) return
        // Without camera permission, the request goes through cameraPermissionLauncher, and the
        // answer goes to the handler registered for that launcher.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            cameraPermissionLauncher?.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * Sets CAMERA mode first, then returns without binding if the view has no lifecycle owner yet,
     * for example before it is attached.
     */
    fun startCamera() {
        scanMode = ScanMode.CAMERA
        val owner = findViewTreeLifecycleOwner() ?: return
        val future = try {
            ProcessCameraProvider.getInstance(context)
        } catch (e: Exception) {
            // Failures here and in the listener below are printed only when settings.debug is
            // true; otherwise they are silent.
            if (settings.debug == true) e.printStackTrace()
            return
        }
        // The listener runs on the main executor, so the view state below changes on the main
        // thread.
        future.addListener({
            val provider = try {
                future.get()
            } catch (e: Exception) {
                // no camera on this device: the preview stays empty, picking a file still scans
                if (settings.debug == true) e.printStackTrace()
                return@addListener
            }
            cameraHolder.cameraProvider = provider
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(previewView.surfaceProvider)
            // Frames that arrive while one is being analyzed replace each other, so the detector
            // gets the newest frame.
            val analysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
            // use closes each ImageProxy after scan returns, which lets CameraX deliver the next
            // frame.
            analysis.setAnalyzer(ContextCompat.getMainExecutor(context)) { imageProxy ->
                imageProxy.use { scanDetector?.scan(it.toBitmap(), it) }
            }
            try {
                // Unbinds whatever an earlier call bound, so only this preview and analysis stay
                // bound to the back camera.
                provider.unbindAll()
                provider.bindToLifecycle(owner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
                isBound = true
            } catch (e: Exception) {
                if (settings.debug == true) e.printStackTrace()
            }
        }, ContextCompat.getMainExecutor(context))
    }

    /**
     * Repeated calls only cancel the job again, because isBound guards unbindAll and is reset
     * first.
     */
    fun stopCamera() {
        scanJob?.cancel()
        if (isBound) {
            isBound = false
            cameraHolder.cameraProvider?.unbindAll()
        }
    }

    /**
     * The dismiss listener fires on every close, including after the positive button is pressed.
     */
    fun showPermissionDialog(
        title: String,
        message: String,
        onPositive: DialogInterface.OnClickListener,
        onDismiss: DialogInterface.OnDismissListener,
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, onPositive)
            .setOnDismissListener(onDismiss)
            .show()
    }

    companion object {
        const val CAPTURE_DELAY = 300L
        const val SCAN_FLAG = 1
        const val classInitTrigger = 0

        /**
         * Shows the picked image (or the pages of a picked PDF) in the preview and scans it frame by frame.
         */
        fun processPickedImage(view: ScannerView, uri: Uri?, bitmap: Bitmap?, flags: Int) {
            val image = bitmap ?: uri?.let { picked ->
                view.context.contentResolver.openInputStream(picked)?.use { BitmapFactory.decodeStream(it) }
            } ?: return
            view.stopCamera()
            view.scanMode = ScanMode.FILE
            view.isWaitingForResult = true
            view.previewView.background = BitmapDrawable(view.resources, image)
            val owner = view.findViewTreeLifecycleOwner() ?: return
            view.scanJob = owner.lifecycleScope.launch { scanFromFile(view) }
        }

        /**
         * A plain dialog whose OK button only closes it.
         */
        fun showInfoDialog(view: ScannerView, title: String, message: String, flags: Int) {
            AlertDialog.Builder(view.context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }
}
