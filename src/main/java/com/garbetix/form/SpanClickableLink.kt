/*
 * A clickable span that forwards each click to the wrapped ClickableUrlSpan's handler with the
 * URL, and draws the link without an underline.
 */
package com.garbetix.form

import android.text.TextPaint
import android.view.View
import com.garbetix.form.SpanBuilder.Span.ClickableUrlSpan
import com.garbetix.form.SpanBuilder.WrappedSpan

internal class SpanClickableLink(private val span: WrappedSpan, url: String) : LinkSpan(url) {
    override fun onClick(view: View) {
        (span.span as ClickableUrlSpan).onClick(url)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
