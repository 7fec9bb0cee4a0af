/*
 * Clickable text span that runs the given callback on tap and draws its text without the default
 * underline.
 */
package ru.zenrolio.orders.impl.presentation.allorders.view

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal class LinkClickableSpan(private val callback: () -> Unit) :
    ClickableSpan() {

    override fun onClick(view: View) = callback()

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
