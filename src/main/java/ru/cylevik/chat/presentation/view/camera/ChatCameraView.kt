/*
 * A FrameLayout that opens the front-facing camera, streams its preview into an inflated texture
 * view, and turns JPEG images into byte arrays that it passes to onPictureToken with a computed
 * rotation. Control runs from openCamera to onOpened, which stores the device, the sensor
 * orientation and the preview size and then installs a surface listener. startCapture proceeds
 * only once both the device and the surface texture exist, and it builds an ImageReader and a
 * capture session. ChatCameraImageListener is constructed with this view. openCamera needs the
 * camera permission.
 */
package ru.cylevik.chat.presentation.view.camera

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.media.Image
import android.media.ImageReader
import android.os.Build
import android.os.Handler
import android.util.AttributeSet
import android.util.Size
import android.util.SparseIntArray
import android.view.Display
import android.view.Surface
import android.view.TextureView
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import androidx.annotation.RequiresPermission
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import ru.cylevik.chat.R
import ru.cylevik.chat.extensions.logException

@SuppressLint("ViewConstructor")
internal class ChatCameraView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

  private companion object {

    /**
     * Maps display rotation constants to degrees: ROTATION_0 to 90, ROTATION_90 to 0, ROTATION_180
     * to 270, ROTATION_270 to 180; processTokenPicture adds this to the sensor orientation.
     */
    val sensorOrientationCache = SparseIntArray().apply {
      append(Surface.ROTATION_0, 90)
      append(Surface.ROTATION_90, 0)
      append(Surface.ROTATION_270, 180)
      append(Surface.ROTATION_180, 270)
    }

  }

  private val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

  private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

  /**
   * Receives the JPEG bytes and a rotation in degrees from 0 to 359, both computed in
   * processTokenPicture.
   */
  var onPictureToken: ((photo: ByteArray, orientation: Int) -> Unit)? = null

  val textureView: ChatCameraTextureView

  private val imageAvailableListener: ChatCameraImageListener

  private val disposables: CompositeDisposable

  var cameraDevice: CameraDevice? = null

  /**
   * Degrees read in onOpened; stays 0 if the characteristic is absent.
   */
  private var sensorOrientation: Int = 0

  /**
   * Null until onOpened finds a JPEG output size; startCapture returns early while it is null.
   */
  private var previewSize: Size? = null

  var imageReader: ImageReader? = null

  var captureSession: CameraCaptureSession? = null

  var capturing: Boolean = false

  init {
    // Inflating with this view as root adds the layout's children here, so the findViewById on the
    // next line must come after it.
    @Suppress("LeakingThis")
    inflate(context, R.layout.activity_chat_camera_view, this)
    textureView = findViewById(R.id.chat_camera_texture_view)
    disposables = CompositeDisposable()
    imageAvailableListener = ChatCameraImageListener(this)
  }

  @get:RequiresApi(Build.VERSION_CODES.R)
  private val api30Rotation: Int get() {
    // Falls back to ROTATION_0 when the context has no display.
    return context.display?.run(Display::getRotation) ?: Surface.ROTATION_0
  }

  @Suppress("DEPRECATION")
  private val api23Rotation: Int get() {
    return windowManager.defaultDisplay.rotation
  }

  /**
   * Context.display exists from API 30; older versions read the window manager's default display
   * instead.
   */
  private fun getDisplayRotation(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      api30Rotation
    } else {
      api23Rotation
    }
  }

  @RequiresPermission(Manifest.permission.CAMERA)
  @Throws(CameraAccessException::class, ChatCameraStartException::class)
  internal fun openCamera() {
    // Takes the first camera whose LENS_FACING is front; an empty id list or no front camera
    // throws ChatCameraStartException with a localized message.
    val cameraId = cameraManager.cameraIdList
      .takeIf(Array<String>::isNotEmpty)
      ?.firstOrNull { id ->
        val characteristics = cameraManager.getCameraCharacteristics(id)
        val lens = characteristics[CameraCharacteristics.LENS_FACING]
        lens != null && lens == CameraMetadata.LENS_FACING_FRONT
      }
      ?: throw ChatCameraStartException(resources.getString(R.string.chat_error_camera_not_found))
    // With a null handler, the state callbacks arrive on the calling thread's looper.
    cameraManager.openCamera(cameraId, object: CameraDevice.StateCallback() {

      override fun onOpened(device: CameraDevice) {
        cameraDevice = device
        val characteristics = cameraManager.getCameraCharacteristics(device.id)
        sensorOrientation = characteristics[
          CameraCharacteristics.SENSOR_ORIENTATION] ?: 0
        // Uses the first listed JPEG size. Only the texture view gets swapped dimensions in
        // portrait, so 4032x3024 gives videoWidth 3024 and videoHeight 4032. The also block
        // returns the original size, so previewSize keeps the unswapped values.
        previewSize = characteristics[CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP]
          ?.getOutputSizes(ImageFormat.JPEG)
          ?.firstOrNull()
          ?.also { size ->
            val width: Int
            val height: Int
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
              width = size.width
              height = size.height
            } else {
              width = size.height
              height = size.width
            }
            require(width >= 0 && height >= 0) { "Size cannot be negative." }
            textureView.videoWidth = width
            textureView.videoHeight = height
            textureView.requestLayout()
          }
        // Installed after previewSize is set, so startCapture triggered by these callbacks can
        // find a size.
        textureView.surfaceTextureListener = object: TextureView.SurfaceTextureListener {

          override fun onSurfaceTextureAvailable(
            surface: SurfaceTexture,
            width: Int,
            height: Int
          ) {
            startCapture()
          }

          override fun onSurfaceTextureSizeChanged(
            surface: SurfaceTexture,
            width: Int,
            height: Int
          ) {
            // Every size change runs startCapture again, which creates a new reader and session.
            startCapture()
          }

          // Returning false leaves releasing the SurfaceTexture to the client rather than the
          // view.
          override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = false

          override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit

        }
        // If the surface was already available before the listener was set, no availability
        // callback follows, so capture starts here.
        if (textureView.isAvailable) {
          startCapture()
        }
      }

      override fun onDisconnected(camera: CameraDevice) = Unit

      override fun onError(camera: CameraDevice, error: Int) = Unit

    }, null)
  }

  /**
   * Returns silently unless the device, surface texture and preview size all exist, so whichever
   * of onOpened or the surface callbacks comes last starts the session.
   */
  private fun startCapture() {
    val camera = cameraDevice ?: return
    val surfaceTexture = textureView.surfaceTexture ?: return
    val size = previewSize ?: return
    surfaceTexture.setDefaultBufferSize(size.width, size.height)
    val surface = Surface(surfaceTexture)
    // At most two images can be acquired from the reader at once.
    val reader = ImageReader.newInstance(size.width, size.height, ImageFormat.JPEG, 2)
    // The Handler is built with a callback on the current thread's looper, which is where
    // image-available events are delivered.
    reader.setOnImageAvailableListener(imageAvailableListener, Handler(ChatCameraMessageCallback()))
    imageReader = reader
    // The session accepts both the preview surface and the reader surface, but the repeating
    // preview request below targets only the preview surface.
    camera.createCaptureSession(listOf(surface, imageReader?.surface), object: CameraCaptureSession.StateCallback() {

      override fun onConfigured(session: CameraCaptureSession) {
        // Failures while building or submitting the request are logged, and captureSession then
        // stays unset.
        runCatching {
          val request = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply {
            addTarget(surface)
          }
          session.setRepeatingRequest(request.build(), object:
            CameraCaptureSession.CaptureCallback() {
          }, null)
          captureSession = session
        }.onFailure(::logException)
      }

      override fun onConfigureFailed(session: CameraCaptureSession) = Unit

    }, null)
  }

  /**
   * Reads the bytes of [image] and passes them together with the photo rotation to [onPictureToken].
   */
  internal fun processTokenPicture(image: Image?) {
    image ?: return
    val displayRotation = getDisplayRotation()
    // For example, with ROTATION_0 (90) and a sensor orientation of 270, (90 + 270 + 270) % 360 =
    // 270; with ROTATION_90 (0) and a sensor orientation of 90, (0 + 90 + 270) % 360 = 0.
    val calculatedRotation = (sensorOrientationCache[displayRotation] + sensorOrientation + 270) % 360
    // With no scheduler set, fromCallable runs ImageBytesCallable on the subscribing thread.
    Single.fromCallable(ImageBytesCallable(image))
      .subscribe({ bytes -> onPictureToken?.invoke(bytes, calculatedRotation) },
        ::logException)
      .also(disposables::add)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Disposes the tracked picture subscriptions when the view leaves the window.
    disposables.dispose()
  }

}
