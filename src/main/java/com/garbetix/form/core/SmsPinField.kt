/*
 * PIN input that draws its own digits, configured for four fields with all fields highlighted.
 * `onDraw` splits the width into `numberOfFields` equal slots. Each slot shows either its typed
 * character, centered above the baseline, or a shortened underline in the highlight paint.
 * `onTextChanged` notifies the completion listener only once the text length exactly equals the
 * field count.
 */
package com.garbetix.form.core

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.garbetix.form.R
import com.poovam.pinedittextfield.HighlightType
import com.poovam.pinedittextfield.PinField

class SmsPinField : PinField {

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        setup()
    }

    /**
     * Called by both constructors, so either inflation path gets the same spacing, colors and
     * field count.
     */
    private fun setup() {
        textPaint.typeface = typeface
        distanceInBetween = resources.getDimension(R.dimen.garbetix_sms_pin_spacing)
        highlightPaintColor = ContextCompat.getColor(context, R.color.garbetix_sms_pin_highlight)
        highlightSingleFieldType = HighlightType.ALL_FIELDS
        isCustomBackground = true
        numberOfFields = 4
    }

    override fun onDraw(canvas: Canvas?) {
        for (i in 0 until numberOfFields) {
            val leftPadding = singleFieldWidth * i
            val distanceInBetweenTemp =
                if (distanceInBetween == -1f) defaultDistanceInBetween else distanceInBetween
            var startX: Float = leftPadding + distanceInBetweenTemp / 2
            var endX: Float = leftPadding + singleFieldWidth - distanceInBetweenTemp / 2
            val startY = height - yPadding
            val stopY = height - yPadding
            val totalWidthSingleField = endX - startX
            val charXLeft = startX + totalWidthSingleField / 2
            // Sets the text baseline above the underline, using the line thickness and a quarter
            // of the text size.
            val charY = startY - lineThickness - textPaint.textSize / 4

            val character = text?.getOrNull(i)
            if (character == null) {
                // Empty slots get an underline 10 px shorter at each end, so the slot above
                // becomes 120 to 180.
                startX += 10f
                endX -= 10f
                canvas?.drawLine(startX, startY, endX, stopY, highlightPaint)
            } else {
                canvas?.drawText(character.toString(), charXLeft, charY, textPaint)
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when {
            // Partial input and over-long input are both ignored. For example, with 4 fields only
            // a 4-character text reaches the listener.
            s == null || s.length != numberOfFields -> {
                return
            }
            else -> {
                onTextCompleteListener?.let { onTextCompleteListener ->
                    onTextCompleteListener.onTextComplete(s.toString())
                }
            }
        }
    }
}
