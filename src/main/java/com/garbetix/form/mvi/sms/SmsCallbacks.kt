package com.garbetix.form.mvi.sms

import androidx.activity.result.ActivityResultCallback
import io.reactivex.functions.Predicate
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import ru.zenrolio.screens.view.BottomNavigationFragment

class SmsCallbacks : Predicate<SmsFeature.Effect>, ActivityResultCallback<Boolean>, ReadOnlyProperty<Any?, Any> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any {
        // Produces "<canonical class name>-<property name>"; a null receiver leaves only a leading
        // dash.
        return "${thisRef?.javaClass?.canonicalName ?: ""}-${property.name}"
    }

    override fun onActivityResult(result: Boolean) {
        BottomNavigationFragment.Companion
    }

    /**
     * Lets every effect through except ShowError.
     */
    override fun test(t: SmsFeature.Effect) = t !is SmsFeature.Effect.ShowError
}
