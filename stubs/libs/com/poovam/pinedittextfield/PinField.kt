// Stand-in for com.poovam.pinedittextfield (PinEditTextField, JitPack only): the members the app calls.
package com.poovam.pinedittextfield

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

enum class HighlightType { ALL_FIELDS, CURRENT_FIELD, NO_FIELDS, COMPLETED_FIELDS }

/** A code entry drawn as [numberOfFields] slots, each with a line under it. */
open class PinField @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    AppCompatEditText(context, attr) {

    interface OnTextCompleteListener {
        /** Returns true to hide the keyboard. */
        fun onTextComplete(enteredText: String): Boolean
    }

    protected val defaultDistanceInBetween: Float = 24f * resources.displayMetrics.density

    var distanceInBetween: Float = -1f
        set(value) {
            field = value
            invalidate()
        }

    var numberOfFields: Int = 4
        set(value) {
            field = value
            filters = arrayOf(InputFilter.LengthFilter(value))
            requestLayout()
        }

    var lineThickness: Float = 2f * resources.displayMetrics.density

    protected var singleFieldWidth: Int = 0

    protected var yPadding: Float = 8f * resources.displayMetrics.density

    var isCustomBackground: Boolean = false
        set(value) {
            if (value) background = null
            field = value
        }

    /**
     * Not read when drawing here, so every slot gets the same line whatever the type, unlike the
     * library, which highlights by it.
     */
    var highlightSingleFieldType: HighlightType = HighlightType.ALL_FIELDS

    protected val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    protected val highlightPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = lineThickness }

    var highlightPaintColor: Int = 0
        set(value) {
            field = value
            highlightPaint.color = value
            invalidate()
        }

    var onTextCompleteListener: OnTextCompleteListener? = null

    init {
        textPaint.color = currentTextColor
        textPaint.textSize = textSize
        filters = arrayOf(InputFilter.LengthFilter(numberOfFields))
        isCursorVisible = false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // as the library: a field whose width is not set gives each slot 60dp
        setMeasuredDimension(resolveSize((60 * resources.displayMetrics.density).toInt() * numberOfFields, widthMeasureSpec), measuredHeight)
        singleFieldWidth = if (numberOfFields > 0) measuredWidth / numberOfFields else 0
    }

    override fun onDraw(canvas: Canvas?) {
        for (i in 0 until numberOfFields) {
            val gap = if (distanceInBetween == -1f) defaultDistanceInBetween else distanceInBetween
            val startX = singleFieldWidth * i + gap / 2
            val endX = singleFieldWidth * (i + 1) - gap / 2
            val y = height - yPadding
            canvas?.drawLine(startX, y, endX, y, highlightPaint)
            text?.getOrNull(i)?.let {
                canvas?.drawText(it.toString(), (startX + endX) / 2, y - lineThickness - textPaint.textSize / 4, textPaint)
            }
        }
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        if (text != null && text.length == numberOfFields) {
            // The listener's answer is dropped here, so the keyboard stays up even on true, unlike
            // the library, which hides it.
            onTextCompleteListener?.onTextComplete(text.toString())
        }
    }
}
