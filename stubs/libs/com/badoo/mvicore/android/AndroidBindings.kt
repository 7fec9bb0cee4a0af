// Stand-in for com.badoo.mvicore.android (MVICore, JitPack only): the members the app calls.
package com.badoo.mvicore.android

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import com.badoo.binder.Binder
import com.badoo.mvicore.android.lifecycle.CreateDestroyBinderLifecycle
import com.badoo.mvicore.element.TimeCapsule

/** Bindings of one screen; [binder] is live from the owner's create to its destroy. */
abstract class AndroidBindings<T : Any>(lifecycleOwner: LifecycleOwner) {
    protected val binder = Binder(CreateDestroyBinderLifecycle(lifecycleOwner.lifecycle))

    abstract fun setup(view: T)
}

/** Keeps registered states across a saved instance state Bundle. */
class AndroidTimeCapsule(private val savedState: Bundle?) : TimeCapsule<Parcelable> {
    private val stateSuppliers = mutableMapOf<String, () -> Parcelable>()

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun <State : Parcelable> get(key: Any): State? = savedState?.getParcelable<Parcelable>(key.toString()) as State?

    override fun <State : Parcelable> register(key: Any, stateSupplier: () -> State) {
        stateSuppliers[key.toString()] = stateSupplier
    }

    fun saveState(outState: Bundle) {
        stateSuppliers.forEach { (key, stateSupplier) -> outState.putParcelable(key, stateSupplier()) }
    }
}
