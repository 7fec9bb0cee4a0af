/*
 * Supplies the fragment's arguments Bundle on each call, failing with IllegalStateException when
 * the fragment has none.
 */
package ru.cylevik.chat.presentation.view

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsBundleProvider(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle {
        return checkNotNull(fragment.arguments) {
            "Fragment $fragment has null arguments"
        }
    }
}
