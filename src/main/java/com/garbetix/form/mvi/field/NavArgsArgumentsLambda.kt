/*
 * Supplies the fragment's arguments bundle, throwing IllegalStateException when the fragment has
 * none.
 */
package com.garbetix.form.mvi.field

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsArgumentsLambda(private val fragment: Fragment) : Function0<Bundle> {

    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
