/*
 * Draws a single-line edit field as a row of fixed-width cells with one character above each,
 * painting the cell under the last typed character in an active color. The init block reads sizes,
 * colors and the cell count from styled attributes and builds three paints. onMeasure lays out one
 * rectangle per cell and sets the width to fit them. onDraw then walks those rectangles, so it
 * depends on onMeasure having filled cellRects for the current textLength.
 */
package ru.cylevik.widget.otpview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * [View], который представляет собой поле ввода одноразового кода
 */
class OtpCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Setting it requests layout so onMeasure rebuilds cellRects for the new count, and
     * invalidates to redraw. The default 5 is overwritten in init by the attribute, which falls
     * back to 0 cells.
     */
    var textLength: Int = 5
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    private val cellWidth: Float
    private val cellBottomOffset: Float
    private val cellSpacing: Float
    private val textPadding: Float

    private val textPaint: Paint
    private val cellPaint: Paint
    private val activeCellPaint: Paint

    private val cellRects = ArrayList<RectF>()

    init {
        // recycle runs in finally, so the TypedArray is released even if a read throws.
        val array = context.obtainStyledAttributes(attrs, R.styleable.OtpCodeView)
        try {
            cellWidth = array.getDimension(R.styleable.OtpCodeView_cellWidth, 0f)
            cellBottomOffset = array.getDimension(R.styleable.OtpCodeView_cellBottomOffset, 0f)
            cellSpacing = array.getDimension(R.styleable.OtpCodeView_cellSpacing, 0f)

            // These are color values; each attribute may be a color resource or a literal color.
            val cellColor =
                array.getColor(
                    R.styleable.OtpCodeView_cellColor,
                    0
                )

            val cellActiveColor =
                array.getColor(
                    R.styleable.OtpCodeView_cellActiveColor,
                    0
                )

            textLength = array.getInteger(R.styleable.OtpCodeView_textLength, 0)
            textPadding = array.getDimension(R.styleable.OtpCodeView_textPadding, 0f)

            // Copies the view's text color, size and typeface at construction; later changes to
            // them are not picked up.
            textPaint = Paint().apply {
                flags = Paint.ANTI_ALIAS_FLAG
                color = currentTextColor
                textSize = this@OtpCodeView.textSize
                typeface = this@OtpCodeView.typeface
            }

            cellPaint = Paint().apply {
                flags = Paint.ANTI_ALIAS_FLAG
                style = Paint.Style.FILL
                color = cellColor
            }

            activeCellPaint = Paint().apply {
                flags = Paint.ANTI_ALIAS_FLAG
                style = Paint.Style.FILL
                color = cellActiveColor
            }
        } finally {
            array.recycle()
        }

        // One line of input; with no background and no cursor, the cells alone show the input.
        maxLines = 1

        background = null

        isCursorVisible = false
    }

    override fun onDraw(canvas: Canvas) {
        // Characters beyond textLength are not drawn; cells past the end of the text get an empty
        // string. Each character's baseline sits textPadding above its cell bar, shifted
        // textPadding right of the cell's left edge.
        for (index in 0 until textLength) {
            val rect = cellRects[index]

            canvas.drawText(
                text?.getOrNull(index)?.toString() ?: "",
                rect.left + textPadding,
                rect.top - textPadding,
                textPaint
            )

            // The active cell is at text.lastIndex; for empty text that is -1, so no cell is
            // active.
            canvas.drawRect(
                rect,
                if (text?.lastIndex == index) activeCellPaint
                else cellPaint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Cells are rebuilt on every measure pass
        cellRects.clear()

        // Each cell is a bar cellBottomOffset tall at the bottom of the measured height. With
        // cellWidth 40 and cellSpacing 10, cell 2 spans 100 to 140; the i == 0 branch matches the
        // general formula.
        for (i in 0 until textLength) {
            cellRects.add(
                index = i,
                element = if (i == 0) RectF(
                    0f,
                    measuredHeight - cellBottomOffset,
                    0 + cellWidth,
                    measuredHeight.toFloat()
                )
                else RectF(
                    (cellWidth + cellSpacing) * i,
                    measuredHeight - cellBottomOffset,
                    (cellWidth + cellSpacing) * i + cellWidth,
                    measuredHeight.toFloat()
                )
            )
        }

        // n cells plus n-1 gaps: for 5 cells, 40 wide with 10 spacing, (40+10)*5-10 = 240. The
        // height from super is kept.
        val widthSpec = ((cellWidth + cellSpacing) * textLength - cellSpacing).toInt()

        setMeasuredDimension(widthSpec, measuredHeight)
    }
}
