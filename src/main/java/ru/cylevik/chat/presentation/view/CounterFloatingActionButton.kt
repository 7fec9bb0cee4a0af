/*
 * A floating action button that paints a count badge near its top-right edge. layoutBadge computes
 * badgeRect from the content area and the size of the text, and it reruns on every measure and
 * every count change. onDraw then paints a pill (a rectangle capped by two circles) centred on
 * badgeRect, with the count inside, but only when the count is positive. Counts above 10 are shown
 * as ">10". setOnClickWithHide runs the given action and then hides the button.
 */
package ru.cylevik.chat.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import ru.cylevik.chat.R
import kotlin.LazyThreadSafetyMode
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

class CounterFloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FloatingActionButton(context, attrs, defStyleAttr) {

    private val textPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = resources.getDimensionPixelSize(R.dimen.text_size_14).toFloat()
        textAlign = Paint.Align.CENTER
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    }

    /**
     * Created without locking on its first use, which is in init.
     */
    private val tintPaint by lazy(LazyThreadSafetyMode.NONE) {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }

    var count = 0
        set(value) {
            // The badge is recomputed directly here instead of through a layout pass, then
            // redrawn.
            field = value
            layoutBadge(badgeRect)
            invalidate()
        }

    /**
     * Distance between counter bounds and counter itself.
     */
    private var counterTextPadding = 0F
        set(value) {
            // Only a real change triggers a redraw and relayout. The relayout reaches onMeasure,
            // which recomputes the badge.
            if (field != value) {
                field = value
                invalidate()
                requestLayout()
            }
        }

    private val badgeRect = RectF()
    private val textBounds = Rect()
    private val measuredTextBounds = Rect()
    private val badgeCenter = PointF()
    private val contentRect = Rect()

    init {
        // Assigning in init runs the setter above, so the padding change requests a layout.
        counterTextPadding = resources.getDimension(R.dimen.counter_text_padding)
        tintPaint.color = ContextCompat.getColor(context, R.color.bg_accent)
        textPaint.color = ContextCompat.getColor(context, R.color.text_on_accent)
    }

    @SuppressLint("RestrictedApi")
    fun layoutBadge(badge: RectF) {
        // getMeasuredContentRect is a restricted library API, which is why the suppression is
        // needed.
        getMeasuredContentRect(contentRect)
        val radius = min(contentRect.width(), contentRect.height()) / 2F
        // The badge sits on the content circle at 45 degrees (top-right)
        val angle = (PI / 4).toFloat()

        // Worked example: a 56×56 content rect at (0,0) gives radius 28 and an offset of about
        // 19.8. The centre is then about (47.8, 8.2).
        badgeCenter.x = cos(angle) * radius
        badgeCenter.y = radius * sin(angle)
        badgeCenter.x = contentRect.centerX() + badgeCenter.x
        badgeCenter.y = contentRect.centerY() - badgeCenter.y

        // A count of 12 gives ">10", while 10 gives "10".
        val counterText: String = count.takeIf { it > 10 }?.let { ">10" } ?: count.toString()

        textPaint.getTextBounds(counterText, 0, counterText.length, measuredTextBounds)
        // delta is the side of a square badge: the larger text dimension plus padding on both
        // sides.
        val delta = max(measuredTextBounds.width(), measuredTextBounds.height()) + counterTextPadding * 2
        val badgeSize = delta / 2
        // Clamps the square inside the content rect's right and top edges. Continuing the example
        // with text 8×10 and padding 4: delta is 18, borderX = min(56.8, 56) = 56 and borderY =
        // max(-0.8, 0) = 0, so the badge is (38, 0, 56, 18).
        val borderX = min(badgeCenter.x + badgeSize, contentRect.right.toFloat())
        val borderY = max(badgeCenter.y - badgeSize, contentRect.top.toFloat())
        badge.set(
            borderX - delta,
            borderY,
            borderX,
            borderY + delta
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val text: String = count.takeIf { it > 10 }?.let { ">10" } ?: count.toString()
        textPaint.getTextBounds(text, 0, text.length, textBounds)

        val cX = badgeRect.centerX()
        val cY = badgeRect.centerY()

        // The pill's thickness depends only on the text height. The text width sets how far apart
        // the two cap circles sit.
        val size = textBounds.height() + counterTextPadding * 2

        val radius = size / 2F
        // With text 8×10 and padding 4: size is 18, radius is 9, and delta is (8 − 4.5) / 2 =
        // 1.75. The cap circles are centred at cX ± 1.75.
        val delta = (textBounds.width().toFloat() - radius * 0.5F) / 2.0F

        val cX1 = cX - delta
        val cY1 = cY
        val cX2 = cX + delta
        val cY2 = cY

        // A zero or negative count draws no badge at all.
        if (count > 0) {
            canvas.drawRect(
                cX1,
                cY1 - radius,
                cX2,
                cY2 + radius,
                tintPaint
            )
            canvas.drawCircle(cX1, cY1, radius, tintPaint)
            canvas.drawCircle(cX2, cY2, radius, tintPaint)

            // The text is drawn from its baseline, so the baseline sits half the text height below
            // the centre to roughly centre the text vertically.
            canvas.drawText(
                count.takeIf { it > 10 }?.let { ">10" } ?: count.toString(),
                cX,
                (textBounds.height() / 2F) + cY,
                textPaint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The content rect depends on the measured size, so the badge can only be laid out after
        // super.onMeasure.
        layoutBadge(badgeRect)
    }

    fun setOnClickWithHide(click: (View) -> Unit) {
        setOnClickListener { it: View ->
            click(it)
            // Hiding through HideFabVisibilityListener leaves the button INVISIBLE once the hide
            // finishes.
            hide(HideFabVisibilityListener())
        }
    }
}
