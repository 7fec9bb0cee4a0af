/*
 * Provides stateless extensions on View, Fragment and DialogFragment for visibility, the soft
 * keyboard, foreground drawables and dialog arguments. Each one acts directly on its receiver.
 */
package com.garbetix.form

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

fun View.setViewVisible(visible: Boolean) {
    // GONE frees the view's layout space, unlike beInvisible.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun DialogFragment.setParcelableArgument(argument: Parcelable?) {
    arguments = Bundle().apply {
        // Stores the value under the key "ARG" in a new Bundle, which replaces any arguments
        // already set. Readers must use that same key.
        putParcelable("ARG", argument)
    }
}

fun Fragment.hideKeyboard() {
    // Does nothing when the fragment has no context. When the fragment has no view, a null window
    // token is passed.
    context?.let { context ->
        val inputMethodManager = ContextCompat.getSystemService(context, InputMethodManager::class.java)
        inputMethodManager?.hideSoftInputFromWindow(view?.windowToken, 0)
    }
}

/**
 * Focuses this view and opens the soft keyboard for it; does nothing without an activity.
 */
fun View.showKeyboard(activity: Activity?) {
    activity ?: return
    // Focus is requested first because showSoftInput acts on the view that holds input focus.
    requestFocus()
    ContextCompat.getSystemService(activity, InputMethodManager::class.java)
        ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.setTransparentForeground() {
    // Replaces any ripple set by setForegroundDrawable with a drawable that draws nothing.
    foreground = ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent))
}

fun View.setForegroundDrawable() {
    // Applies the shared ripple drawable as the foreground, which is drawn over the view's
    // content.
    foreground = AppCompatResources.getDrawable(context, R.drawable.garbetix_ripple_foreground)
}

fun View.beVisible() {
    visibility = View.VISIBLE
}

/**
 * INVISIBLE, so the view keeps its layout space.
 */
fun View.beInvisible() {
    visibility = View.INVISIBLE
}
