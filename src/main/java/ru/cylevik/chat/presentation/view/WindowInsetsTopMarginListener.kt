/*
 * Insets listener that sets the view's top margin to the system window's top inset and returns the
 * insets unchanged.
 */
package ru.cylevik.chat.presentation.view

import android.graphics.Rect
import android.view.View
import androidx.core.view.WindowInsetsCompat
import ru.cylevik.chat.extensions.applyMargins

private object WindowInsetsTopMarginListener : (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat {
    override fun invoke(view: View, insets: WindowInsetsCompat, padding: Rect): WindowInsetsCompat {
        view.applyMargins(
            top = insets.systemWindowInsetTop
        )
        return insets
    }
}
