/*
 * Ties an SmsReceiver to a lifecycle owner and exposes it as a read-only delegated property. On
 * construction the delegate starts observing the owner's lifecycle. ON_CREATE builds a receiver
 * from the factory and starts it, and ON_DESTROY stops it, drops it and stops observing. Reading
 * the property works only between those two events.
 */
package ru.cylevik.smsreceiver

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

@Suppress("FunctionName")
class SmsReceiverDelegate constructor(
    lifecycleOwner: LifecycleOwner,
    extractor: OtpCodeExtractor,
    private val onSuccess: (String) -> Unit,
    private val onError: (SmsReceiverError) -> Unit,
    private val receiverFactory: () -> SmsReceiver
) : ReadOnlyProperty<LifecycleOwner, SmsReceiver>, LifecycleEventObserver {

    private var extractor: SmsReceiver.Extractor? = null

    /**
     * Weak, so the delegate does not keep the owner alive; it is used only to add and remove the
     * observer.
     */
    private val ownerRef = WeakReference(lifecycleOwner)

    private var receiver: SmsReceiver? = null

    init {
        ownerRef.get()?.lifecycle?.addObserver(this)
    }

    /**
     * Throws IllegalStateException before ON_CREATE or after ON_DESTROY, when no receiver is held.
     */
    override fun getValue(thisRef: LifecycleOwner, property: KProperty<*>): SmsReceiver =
        checkNotNull(receiver) { "SmsReceiver not attached" }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                val it = receiverFactory().also { receiver = it }
                it.start()
            }

            Lifecycle.Event.ON_DESTROY -> {
                receiver?.stop()
                receiver = null
                ownerRef.get()?.lifecycle?.removeObserver(this)
            }

            else -> Unit
        }
    }
}
