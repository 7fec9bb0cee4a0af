/*
 * Fragment-result callback that turns a returned code into a field value prefixed with a plus
 * sign.
 */
package com.garbetix.form.mvi.field

import android.os.Bundle
import com.garbetix.form.FormEffect

internal class CountryCodeResultLambda(private val fragment: FieldFragment) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        // A bundle without this key emits nothing, and the request key is never read; a code of 44
        // becomes "+44".
        bundle.getString("CODE_RESULT")?.let {
            fragment.emitAction(FormEffect.ValueChanged("+$it"))
        }
    }
}
