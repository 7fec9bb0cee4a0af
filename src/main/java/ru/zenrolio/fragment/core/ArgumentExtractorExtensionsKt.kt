/*
 * Stores a Parcelable as the fragment's arguments under the key "arguments" and replaces any
 * existing bundle.
 */
@file:JvmName("ArgumentExtractorExtensionsKt")

package ru.zenrolio.fragment.core

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment

internal fun Fragment.putParcelableArgument(args: Parcelable) {
    arguments = Bundle(1).apply {
        putParcelable("arguments", args)
    }
}
