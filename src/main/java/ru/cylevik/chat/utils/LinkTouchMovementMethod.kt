/*
 * Movement method that routes touches on TouchableSpan text to that span. On press it calls the
 * span and selects the span's range, on release it calls the span again, and in both cases it
 * consumes the event. A press or release off any span clears the selection and falls through to
 * LinkMovementMethod, as every other action does.
 */
package ru.cylevik.chat.utils

import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView
import ru.cylevik.chat.utils.urlClickable.TouchableSpan

class LinkTouchMovementMethod : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_UP -> {
                var x: Int = event.x.toInt()
                var y: Int = event.y.toInt()

                // Converts view coordinates to layout coordinates by removing padding and then
                // adding scroll, so that scrolled text maps to the character actually under the
                // finger.
                x -= widget.totalPaddingLeft
                y -= widget.totalPaddingTop

                x += widget.scrollX
                y += widget.scrollY

                val layout: Layout = widget.layout
                val line: Int = layout.getLineForVertical(y)
                val off: Int = layout.getOffsetForHorizontal(line, x.toFloat())

                // A zero-length range returns the spans covering that character offset; when
                // several overlap, only the first one returned is used.
                val link: Array<TouchableSpan> =
                    buffer.getSpans<TouchableSpan>(
                        off,
                        off,
                        TouchableSpan::class.java
                    )

                if (link.isNotEmpty()) {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            link[0].onTouch(widget, event)
                            Selection.setSelection(
                                buffer,
                                buffer.getSpanStart(link[0]),
                                buffer.getSpanEnd(link[0])
                            )
                        }
                        MotionEvent.ACTION_UP -> {
                            link[0].onTouch(widget, event)
                        }
                    }
                    return true
                } else {
                    Selection.removeSelection(buffer)
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
