package com.garbetix.form

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
 */
fun setViewVisible(v: View, visible: Boolean) {
    v.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * A null argument is still written under "ARG", and any earlier arguments bundle is replaced.
 */
fun setArgument(fragment: DialogFragment, argument: Parcelable?) {
    fragment.arguments = Bundle().apply {
        putParcelable("ARG", argument)
    }
}

fun hideKeyboard(fragment: Fragment) {
    // Does nothing while the fragment has no context.
    fragment.context?.let { context ->
        val inputMethodManager = ContextCompat.getSystemService(context, InputMethodManager::class.java)
        inputMethodManager?.hideSoftInputFromWindow(fragment.view?.windowToken, 0)
    }
}

fun setTransparentForeground(v: View) {
    v.foreground = ColorDrawable(ContextCompat.getColor(v.context, android.R.color.transparent))
}

fun setForegroundDrawable(v: View) {
    v.foreground = AppCompatResources.getDrawable(v.context, 2131231223)
}
