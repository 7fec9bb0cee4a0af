/*
 * Draws a pulsing circle as a busy indicator. An infinite reversing ValueAnimator sweeps progress
 * from 0 to 1 and back, and each update stores the value and requests a redraw. onDraw maps that
 * value to both the circle's radius and its alpha. The animation starts when the view is attached
 * while visible or when it becomes visible, and it is cancelled on detach or when the view is
 * hidden. setLocal switches between two color schemes.
 */
package ru.cylevik.chat.presentation.view.progress

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Paint.ANTI_ALIAS_FLAG
import android.graphics.Paint.Style.FILL
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import kotlin.math.min
import ru.cylevik.chat.R
import ru.cylevik.chat.extensions.dpToPx

class ChatProgressLayout(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {

    /**
     * Upper bound for the circle radius; twice this value is the preferred measured size.
     */
    private val radius: Float = context.dpToPx(22f)
    private val paint = Paint(ANTI_ALIAS_FLAG)

    private val defaultColor: Int
    private val localColor: Int
    private val localBackgroundColor: Int

    /**
     * Animated fraction in 0..1, read by onDraw for both size and opacity.
     */
    private var progress = 0f
    /**
     * Set on each (re)start; while it is set and progress is exactly 0, the circle is drawn fully
     * transparent. The first nonzero frame clears it.
     */
    internal var started = true

    private val animator: ValueAnimator

    private fun updateProgressFromAnimator(valueAnimator: ValueAnimator) {
        // The value is a Float because the animator is built with ofFloat.
        setProgress(valueAnimator.animatedValue as Float)
    }

    private fun setProgress(progress: Float) {
        this.progress = progress
        // postInvalidate may be called from any thread and schedules onDraw.
        postInvalidate()
    }

    init {
        paint.style = FILL

        // The TypedArray must be recycled after reading; each color falls back to white.
        context.obtainStyledAttributes(attrs, R.styleable.ChatProgressLayout).run {
            defaultColor = getColor(R.styleable.ChatProgressLayout_chatProgressDefaultColor, Color.WHITE)
            localColor = getColor(R.styleable.ChatProgressLayout_chatProgressLocalColor, Color.WHITE)
            localBackgroundColor =
                getColor(R.styleable.ChatProgressLayout_chatProgressColor, Color.WHITE)
            recycle()
        }

        // After an initial 500 ms delay, each sweep takes 400 ms and then reverses, so one full
        // pulse 0→1→0 lasts 800 ms.
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener(::updateProgressFromAnimator)
            duration = 400
            interpolator = DecelerateInterpolator()
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            startDelay = 500
        }

        // Being clickable makes the view consume touches, so taps do not reach the views beneath
        // it.
        isClickable = true
        elevation = context.dpToPx(4f)

        setLocal(false)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A view attached while hidden is not started here; setVisibility starts it later.
        if (visibility == VISIBLE) {
            started = true
            animator.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearAnimation()
        animator.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val x = width / 2f
        val y = height / 2f

        // opacity
        val opacity: Float = when {
            started -> {
                if (progress != 0f) {
                    started = false

                    0.3f + progress * 0.5f
                } else {
                    0f
                }
            }
            else -> {
                started = false
                0.3f + progress * 0.5f
            }
        }
        paint.alpha = (opacity * 255).toInt()

        // size
        val maxRadius = min(x, min(y, radius))
        val minRadius = 0.5f * maxRadius
        val diffRadius = maxRadius - minRadius
        canvas.drawCircle(
            x,
            y,
            minRadius + diffRadius * progress,
            paint
        )
    }

    override fun setVisibility(visibility: Int) {
        // Read before super changes it, so the animation restarts only on a change from not
        // visible to visible.
        val previousVisibility = getVisibility()
        super.setVisibility(visibility)
        if (visibility == VISIBLE) {
            if (previousVisibility != VISIBLE) {
                started = true
                animator.start()
            }
        } else {
            animator.cancel()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The preferred square side is 2 × radius; resolveSize still honours EXACTLY and AT_MOST
        // limits from the parent.
        val r = radius * 2
        setMeasuredDimension(
                resolveSize(r.toInt(), widthMeasureSpec),
                resolveSize(r.toInt(), heightMeasureSpec)
        )
    }

    /**
     * Only the RGB part of the chosen color matters, because onDraw overwrites the paint alpha on
     * every frame.
     */
    fun setLocal(isLocal: Boolean) {
        val color = if (isLocal) {
            setBackgroundColor(localBackgroundColor)
            localColor
        } else {
            setBackgroundColor(Color.TRANSPARENT)
            defaultColor
        }
        paint.color = color
    }
}
