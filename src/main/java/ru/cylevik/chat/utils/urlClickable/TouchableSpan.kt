/*
 * Base span whose subclasses receive raw MotionEvents through onTouch. By default it draws text in
 * the paint's link color, underlined.
 */
package ru.cylevik.chat.utils.urlClickable

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import android.view.MotionEvent
import android.view.View

abstract class TouchableSpan : CharacterStyle(),
    UpdateAppearance {
    abstract fun onTouch(widget: View, event: MotionEvent)

    override fun updateDrawState(tp: TextPaint) {
        tp.color = tp.linkColor
        tp.isUnderlineText = true
    }
}
