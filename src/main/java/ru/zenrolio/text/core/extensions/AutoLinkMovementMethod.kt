/*
 * Extends LinkMovementMethod so that a touch on a ClickableSpan passes the span's text to a
 * callback instead of the span's own click handling. The touch point is shifted by padding and
 * scroll, then mapped to a line and a character offset. The spans covering that offset are looked
 * up. Touches that land on no span go to the parent.
 */
package ru.zenrolio.text.core.extensions

import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

class AutoLinkMovementMethod(private val onLinkClickCallback: (String) -> Unit) : LinkMovementMethod(){

    override fun onTouchEvent(
        widget: TextView?,
        buffer: Spannable?,
        event: MotionEvent?
    ): Boolean {
        if (event == null) return false
        if (widget == null) return false
        if (buffer == null) return false

        val action = event.action
        val x = event.x.toInt()
        val y = event.y.toInt()

        val xPos = x - widget.totalPaddingLeft
        val yPos = y - widget.totalPaddingTop
        val realXPos = xPos + widget.scrollX
        val realYPos = yPos + widget.scrollY
        val widgetLayout = widget.layout ?: return false

        val line = widgetLayout.getLineForVertical(realYPos)
        val off = widgetLayout.getOffsetForHorizontal(line, realXPos.toFloat())

        // Any touch on a span returns true, but only ACTION_UP fires the callback, so down and
        // move events never reach the span itself.
        val link = buffer.getSpans(off,off,ClickableSpan::class.java) ?: return false
        if (link.isNotEmpty()) {
            try {
                val span = link[0]
                if (action == MotionEvent.ACTION_UP) {
                    // Span bounds are read from widget.text, not buffer; if that text is not
                    // Spanned, nothing is reported.
                    val spanned = widget.text as? Spanned
                    if (spanned != null) {
                        val start = spanned.getSpanStart(span)
                        val end = spanned.getSpanEnd(span)
                        val linkText = spanned.subSequence(start,end)
                        onLinkClickCallback(linkText.toString())
                    }
                }
            } catch (e: Exception) {
                // do nothing here
            }
        } else {
            return super.onTouchEvent(widget, buffer, event)
        }
        return true
    }
}
