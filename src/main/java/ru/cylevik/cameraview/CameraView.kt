/*
 * Hosts a CameraX preview in a FrameLayout and binds it to the view tree's lifecycle owner,
 * together with either a video-capture or an image-analysis use case chosen by mode. bindUseCases
 * builds that use case and waits for the process camera provider on the main thread. It then hands
 * both to bindToLifecycle, which stores the provider and camera for later focus and unbinding.
 * When autofocus is enabled, a one-shot centre focus follows binding and is deferred until the
 * preview is measured. setImageAnalyser attaches only to the ImageAnalysis built in SCANNING mode,
 * and detaching from the window unbinds everything.
 */
package ru.cylevik.cameraview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Size
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.core.UseCase
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.ViewPort
import android.util.Rational
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.camera.core.VideoCapture
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import java.io.File
import java.util.concurrent.TimeUnit

@SuppressLint("UnsafeOptInUsageError")
class CameraView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class Mode {
        VIDEO,
        SCANNING
    }

    /**
     * Provider-future listeners and analyzer callbacks run on the main thread, which the preview
     * bitmap requires.
     */
    private val mainExecutor = CameraXExecutors.mainThreadExecutor()
    val windowManager: WindowManager =
        context.getSystemService(
            WindowManager::class.java
        )

    /**
     * Read only when bindUseCases builds its use case, so a change takes effect at the next
     * binding.
     */
    var mode: Mode = Mode.VIDEO
    /**
     * A CameraSelector lens-facing constant, front by default; if no camera matches, binding fails
     * inside the try and is at most logged.
     */
    var facing: Int =
        CameraSelector.LENS_FACING_FRONT; set(value) {
            field = value
        }

    var autoFocusEnabled = false; set(value) {
        field = value
    }

    val previewView: PreviewView
    /**
     * Set by bindUseCases in SCANNING mode; while it is null, setImageAnalyser does nothing.
     */
    private var imageAnalysis: ImageAnalysis? = null
    var cameraProvider: ProcessCameraProvider? = null
    /**
     * Holds the result of the last successful bind; focus requests are skipped while it is null.
     */
    var camera: Camera? = null

    /** Lens used when the use cases are bound. */
    val lensFacing: Int get() = facing

    /** Autofocus is started right after binding when enabled. */
    val applyOnBind: Boolean get() = autoFocusEnabled

    val isDebug: Boolean? get() = enableLogging

    /**
     * Only true prints binding exceptions; null and false keep them silent.
     */
    var enableLogging: Boolean? = null

    var onVideoSavedListener: ((File) -> Unit)? = null
    var onVideoErrorListener: ((Throwable) -> Unit)? = null

    init {
        View.inflate(context, R.layout.merge_camera_view, this)
        previewView = findViewById(R.id.camera_preview)
    }

    /**
     * Requests autofocus at (0.5, 0.5), the centre of a normalized 1x1 metering space, and cancels
     * it automatically after 2 seconds; if the preview has no size yet, the request is deferred to
     * a layout listener.
     */
    private fun focusAtCenter() {
        if (previewView.measuredWidth > 0 && previewView.measuredHeight > 0) {
            val factory = SurfaceOrientedMeteringPointFactory(1f, 1f)
            val centerPoint = factory.createPoint(0.5f, 0.5f)
            val action = FocusMeteringAction.Builder(
                centerPoint,
                FocusMeteringAction.FLAG_AF
            ).apply {
                setAutoCancelDuration(2, TimeUnit.SECONDS)
            }.build()

            camera?.cameraControl?.startFocusAndMetering(action)
        } else {
            // The listener removes itself on the first layout pass with a nonzero size, so each
            // deferred request runs at most once.
            previewView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (previewView.measuredWidth > 0 && previewView.measuredHeight > 0) {
                        previewView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val factory = SurfaceOrientedMeteringPointFactory(1f, 1f)
                        val centerPoint = factory.createPoint(0.5f, 0.5f)
                        val action = FocusMeteringAction.Builder(
                            centerPoint,
                            FocusMeteringAction.FLAG_AF
                        ).apply {
                            setAutoCancelDuration(2, TimeUnit.SECONDS)
                        }.build()

                        camera?.cameraControl?.startFocusAndMetering(action)
                    }
                }
            })
        }
    }

    /**
     * Picks the second use case from mode and binds only once the provider future completes; the
     * listener runs on the main executor, so views are read on the main thread.
     */
    private fun bindUseCases() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        val useCase = when (mode) {
            Mode.VIDEO -> {
                VideoCapture.Builder()
                    .setTargetRotation(previewView.display.rotation)
                    .build()
            }

            Mode.SCANNING -> {
                // Frames are YUV and capped at 1200x720, and KEEP_ONLY_LATEST drops frames that
                // arrive while the previous image is still open.
                val imageAnalysis = ImageAnalysis.Builder()
                    .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888)
                    .setMaxResolution(Size(1200, 720))
                    .setTargetRotation(windowManager.defaultDisplay.rotation)
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                this.imageAnalysis = imageAnalysis
                imageAnalysis
            }
        }
        cameraProviderFuture.addListener({ bindToLifecycle(cameraProviderFuture.get(), useCase as UseCase) }, mainExecutor)

    }

    /** Binds the preview and [useCase] to the view tree's lifecycle, framed by the preview's size. */
    private fun bindToLifecycle(provider: ProcessCameraProvider, useCase: UseCase) {
        cameraProvider = provider
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(previewView.surfaceProvider)
        // Crops every use case to the preview's aspect ratio, so a 1080x1920 preview gives
        // 1080/1920 and analysed frames match what is shown.
        val viewPort = ViewPort.Builder(Rational(previewView.width, previewView.height), windowManager.defaultDisplay.rotation).build()
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        val useCaseGroup = UseCaseGroup.Builder().addUseCase(preview).setViewPort(viewPort).addUseCase(useCase).build()
        try {
            // earlier use cases are released first; without a lifecycle owner nothing is bound
            provider.unbindAll()
            val owner = findViewTreeLifecycleOwner() ?: return
            camera = provider.bindToLifecycle(owner, cameraSelector, useCaseGroup)
            // Runs after camera is assigned, because focusAtCenter reads it.
            if (applyOnBind) onCameraBound()
        } catch (e: Exception) {
            if (isDebug == true) e.printStackTrace()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Releases all bound use cases so the camera closes when the view leaves the window; this
        // does nothing before the provider has arrived.
        cameraProvider?.unbindAll()
    }

    fun onCameraBound() {
        focusAtCenter()
    }

    /**
     * Passes the rendered preview bitmap, not the ImageProxy pixels, along with the proxy, and the
     * callback must close the proxy because ImageAnalysis delivers no further frames until it is
     * closed. When the preview has no bitmap, the proxy is closed here and the frame is skipped.
     */
    @SuppressLint("UnsafeOptInUsageError")
    fun setImageAnalyser(callback: (bitmap: Bitmap, imageProxy: ImageProxy) -> Unit) {
        imageAnalysis?.setAnalyzer(mainExecutor) { imageProxy ->
            callback.invoke(previewView.bitmap ?: run { imageProxy.close(); return@setAnalyzer }, imageProxy)
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
