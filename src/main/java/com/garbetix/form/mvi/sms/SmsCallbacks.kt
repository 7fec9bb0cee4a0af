/*
 * Gathers three small callbacks in one object: a read-only property delegate that builds a key
 * from owner and property, a permission-result callback that ignores its answer, and a filter over
 * SMS effects.
 */
package com.garbetix.form.mvi.sms

import androidx.activity.result.ActivityResultCallback
import io.reactivex.functions.Predicate
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class SmsCallbacks : Predicate<SmsFeature.Effect>, ActivityResultCallback<Boolean>, ReadOnlyProperty<Any?, Any> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any {
        // For a property named code on an owner whose canonical name is a.B, this returns
        // a.B-code; a null owner or null canonical name gives -code.
        return "${thisRef?.javaClass?.canonicalName ?: ""}-${property.name}"
    }

    // BottomNavigationFragment's notification permission: the answer needs no handling
    override fun onActivityResult(result: Boolean) {
    }

    /**
     * Lets every effect through except ShowError.
     */
    override fun test(t: SmsFeature.Effect) = t !is SmsFeature.Effect.ShowError
}
