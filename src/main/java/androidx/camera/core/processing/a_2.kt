/*
 * Defers one of eight jobs behind a single Runnable: the integer tag picks a branch, and the three
 * untyped fields are cast to the types that branch expects before it forwards them. Most branches
 * hand their values straight to another method. The camera branch builds a preview plus one extra
 * use case under a shared viewport and binds them to the view's lifecycle. The last branch passes
 * a Uri to a screenshot detector. A tag paired with mismatched values fails with a
 * ClassCastException only when run() executes, not at construction.
 */
package androidx.camera.core.processing

import android.net.Uri
import android.util.Rational

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageProcessor
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.ViewPort
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.room.QueryInterceptorDatabase
import androidx.work.WorkRequest
import androidx.work.impl.Processor
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.utils.futures.SettableFuture

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.internal.common.Utils

import java.util.concurrent.Callable
import java.util.concurrent.Executor

import ru.cylevik.cameraview.CameraView
import ru.cylevik.screenshotdetector.ScreenshotContentObserver
import ru.cylevik.screenshotdetector.ScreenshotDetector

// Runs one of several deferred tasks; [a] selects the task, [c], [d] and [b] hold its arguments.
class a_2(@JvmField val c: Any?, @JvmField val a: Int, @JvmField val d: Any?, @JvmField val b: Any?) : Runnable {

  /**
   * Reorders its arguments into the layout that branch 1 reads: processor into c, request into d
   * and completer into b.
   */
  constructor(request: ImageProcessor.Request, processor: InternalImageProcessor,
    completer: CallbackToFutureAdapter.Completer<ImageProcessor.Response>) : this(processor, 1, request, completer)

  @Suppress("UNCHECKED_CAST")
  override fun run() {
    val b = this.b
    val d = this.d
    val c = this.c
    // Tags 0 to 7 are matched explicitly; every other value, negative ones included, reaches the
    // screenshot branch.
    when (a) {
      0 -> DefaultSurfaceProcessor.g(c as DefaultSurfaceProcessor, d as ShaderProvider,
        b as CallbackToFutureAdapter.Completer<Void>)
      1 -> {
        val processor = c as InternalImageProcessor
        val completer = b as CallbackToFutureAdapter.Completer<ImageProcessor.Response>
        InternalImageProcessor.a(d as ImageProcessor.Request, processor, completer)
      }
      // Branches 2 and 3 pass the same database and string, and differ only in whether the bound
      // values arrive as an array or a list.
      2 -> QueryInterceptorDatabase.f(c as QueryInterceptorDatabase, d as String, b as Array<Any?>)
      3 -> QueryInterceptorDatabase.q(c as QueryInterceptorDatabase, d as String, b as List<Any?>)
      4 -> Processor.c(c as Processor, d as ListenableFuture<*>, b as WorkerWrapper)
      5 -> WorkerUpdater.b(c as SettableFuture<*>, d as WorkManagerImpl, b as WorkRequest)
      6 -> Utils.e(c as Callable<*>, d as Executor, b as TaskCompletionSource<*>)
      7 -> {
        val view = c as CameraView
        val cameraProviderFeature = d as ListenableFuture<*>
        val captureMode = b as UseCase
        // get() blocks the running thread until the provider future finishes; it sits outside the
        // try, so a failed future is thrown out of run().
        view.cameraProvider = cameraProviderFeature.get() as ProcessCameraProvider
        val preview = Preview.Builder().build()
        val previewView = view.previewView
        preview.setSurfaceProvider(previewView.surfaceProvider)
        // The viewport ratio is the preview view's pixel size, so a 1080 by 1920 view gives
        // 1080/1920.
        val rational = Rational(previewView.width, previewView.height)
        val viewPort = ViewPort.Builder(rational, view.windowManager.defaultDisplay.rotation).build()
        val cameraSelector = CameraSelector.Builder().requireLensFacing(view.lensFacing).build()
        // Both use cases share one viewport, so they are cropped to the same area.
        val useCaseGroup = UseCaseGroup.Builder().addUseCase(preview).setViewPort(viewPort)
          .addUseCase(captureMode).build()
        try {
          // Clears all use cases the provider holds, so the new group replaces earlier bindings
          // rather than adding to them.
          view.cameraProvider?.unbindAll()
          val owner = ViewTreeLifecycleOwner.get(view)
          // Without a lifecycle owner in the view tree nothing is bound, and camera keeps its old
          // value.
          if (owner != null) {
            view.camera = view.cameraProvider?.bindToLifecycle(owner, cameraSelector, useCaseGroup)
            if (view.applyOnBind) {
              view.onCameraBound()
            }
          }
        } catch (e: Exception) {
          // Errors during binding are swallowed; they are printed only when isDebug is true, not
          // when it is null or false.
          if (view.isDebug == true) {
            e.printStackTrace()
          }
        }
      }
      else -> {
        c as ScreenshotContentObserver
        val detector = d as ScreenshotDetector
        val uri = b as Uri
        // Any exception from processUri is caught and dropped.
        runCatching { detector.processUri(uri) }.exceptionOrNull()
      }
    }
  }
}
