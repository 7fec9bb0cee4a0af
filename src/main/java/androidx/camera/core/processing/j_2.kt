/*
 * Bundles six listener and callback interfaces in one class, where the three captured values b, c
 * and d mean something different for each callback. Only the Single subscribe reads the tag a;
 * every other callback casts the fields to its own types and ignores it, so an instance serves
 * whichever interface its values fit. The callbacks either forward their values to another method
 * or, for the Observable and Single cases, feed an emitter.
 */
package androidx.camera.core.processing

import android.graphics.Rect
import android.view.View

import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.core.os.CancellationSignal
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.transition.FragmentTransitionSupport
import androidx.transition.Transition

import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.garbetix.form.FieldActionMapper
import com.garbetix.form.model.Field
import com.garbetix.form.mvi.form.FormFeature

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.RxSingleKt

import retrofit2.Call

import ru.cylevik.chat.data.remote.retrofit.ChatRetrofitStorage
import ru.cylevik.chat.data.remote.retrofit.ChatRetrofitStorageUpLoadFileCallback
import ru.cylevik.chat.extensions.logEvent

// Shared callback holder; [a] selects the single subscription to run, [b], [c] and [d] hold the captured values.
class j_2(@JvmField val b: Any?, @JvmField val a: Int, @JvmField val c: Any?, @JvmField val d: Any?) :
  SurfaceRequest.TransformationInfoListener, CancellationSignal.OnCancelListener,
  SynchronizationGuard.CriticalSection<Any?>, ObservableOnSubscribe<Any>, SingleOnSubscribe<Any>,
  OnApplyWindowInsetsListener {

  @Suppress("UNCHECKED_CAST")
  override fun subscribe(emitter: SingleEmitter<Any>) {
    val a = this.a
    val d = this.d
    val c = this.c
    val b = this.b
    // Tag 4 bridges a coroutine block into the Single; any other tag uploads through the Retrofit
    // call.
    when (a) {
      4 -> RxSingleKt.a(b as CoroutineScope, c as CoroutineContext, d as suspend CoroutineScope.() -> Any?, emitter)
      else -> {
        val call = b as Call<Any>
        val storage = c as ChatRetrofitStorage
        val uuid = d as String
        // enqueue is asynchronous, so subscribe returns at once, and the callback, which holds the
        // storage, uuid and emitter, completes the Single later.
        call.enqueue(ChatRetrofitStorageUpLoadFileCallback(storage, uuid, emitter))
      }
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun subscribe(emitter: ObservableEmitter<Any>) {
    val state = b as FormFeature.State
    val field = c as Field
    val mapper = d as FieldActionMapper
    // A field counts as empty only when it has no stored value and the default provider also
    // yields null; that flag chooses the value-state actions, which are emitted first.
    val value = state.findValue(field.name)
    val defaultValue = mapper.defaultValueProvider.invoke(field, state) as String?
    val iterator = FieldActionMapper.valueStateActions(field, (value ?: defaultValue) == null).iterator()
    while (iterator.hasNext()) {
      emitter.onNext(iterator.next() as FieldActionMapper.Action)
    }
    // Field actions follow the value-state actions, and onComplete is sent once both are emitted;
    // an exception thrown in this method reaches subscribers as onError through Observable.create.
    for (action in FieldActionMapper.fieldActions(field) as ArrayList<FieldActionMapper.Action>) {
      emitter.onNext(action)
    }
    emitter.onComplete()
  }

  override fun execute(): Any? {
    return DefaultScheduler.b(b as DefaultScheduler, c as TransportContext, d as EventInternal)
  }

  @Suppress("UNCHECKED_CAST")
  override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    // The captured view appears only in the log line; the block receives the view the framework
    // passes in, together with the captured initial padding.
    val view = b as View
    val block = c as (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat
    val initialPadding = d as Rect
    "WINDOW_INSETS".logEvent("onApplyWindowInsets: $view, insets: $insets")
    return block(v, insets, initialPadding)
  }

  override fun onCancel() {
    FragmentTransitionSupport.a(b as Runnable, c as Transition, d as Runnable)
  }

  override fun onTransformationInfoUpdate(info: SurfaceRequest.TransformationInfo) {
    // Runs on every transformation update, forwarding the output, both surfaces and the new info.
    SurfaceProcessorNode.a(b as SurfaceOutput, c as SettableSurface, d as SettableSurface, info)
  }
}
