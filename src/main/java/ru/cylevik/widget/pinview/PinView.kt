/*
 * Draws a row of pinLength circles as the edit text's visible content, using the filled color for
 * each index that has a character. onMeasure lays out one square per pin and onDraw reads those
 * squares. When setText makes the text longer, the newest pin becomes active, and its next draw
 * starts a paired radius and color animation; PinAnimatorUpdateListener writes each frame back
 * into this view's fields. createAnimatorSet builds a separate whole-row pulse for the caller to
 * start. animationsFinished is invoked when a tap animation ends with the text full.
 */
package ru.cylevik.widget.pinview

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.animation.OvershootInterpolator
import androidx.appcompat.widget.AppCompatEditText
import ru.cylevik.widget.pinview.PinAnimatorUpdateListener.Companion.CHANGE_HAS_DIGIT_COLOR
import ru.cylevik.widget.pinview.PinAnimatorUpdateListener.Companion.COLOR_UPDATER
import ru.cylevik.widget.pinview.PinAnimatorUpdateListener.Companion.EXPAND_PINS_AND_GROW_DOTS
import ru.cylevik.widget.pinview.PinAnimatorUpdateListener.Companion.TAP_DIGIT

class PinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    companion object {
        /**
         * CLICK_PHASES_COUNT halves the tap duration for the color change; ANIMATIONS_SPEED
         * multiplies the durations in createAnimatorSet, so a larger value makes that pulse
         * slower.
         */
        private const val CLICK_PHASES_COUNT = 2
        private const val ANIMATIONS_SPEED = 3
    }

    /**
     * dotScale multiplies the radius of every non-active dot and ends at 1 after the expand
     * animation; clickRadius is the active pin's radius while the tap animator runs.
     */
    internal var dotScale = 1f
    internal var clickRadius = .0f

    /**
     * Lazy, so the resource is read on first use rather than during construction.
     */
    private val digitClickAnimationDuration: Long by lazy {
        context.resources.getInteger(android.R.integer.config_longAnimTime).toLong()
    }

    private val pinSize: Float
    private val baseColor: Int
    private val accentColor: Int
    private val fillColor: Int
    private val pinSpacing: Float
    val pinLength: Int
    private val layoutMode: Int

    private val pinPaint: Paint
    internal val filledPaint: Paint
    internal val activePaint: Paint

    /**
     * Half the pin size: used as the left margin, as extra measured height and as the growth
     * amount in both pulse animations.
     */
    private val paddingStart: Int

    /**
     * Index of the pin playing the tap animation, or -1 for none; setText sets it, and the tap
     * animator's end or cancel clears it.
     */
    private var activeIndex = -1
    private val pinRects = ArrayList<RectF>()
    private var offsetX = .0f
    private var digitClickAnimator: ValueAnimator? = null
    private var colorClickAnimator: ValueAnimator? = null
    var animationsFinished: () -> Unit = {}

    init {
        // Each attribute falls back to 0 when absent.
        val array = context.obtainStyledAttributes(attrs, R.styleable.PinView)
        try {
            pinSize = array.getDimension(R.styleable.PinView_pinSize, .0f)
            baseColor = array.getColor(R.styleable.PinView_pinBaseColor, 0)
            accentColor = array.getColor(R.styleable.PinView_pinAccentColor, 0)
            array.getColor(R.styleable.PinView_pinErrorColor, 0)
            fillColor = array.getColor(R.styleable.PinView_pinFillColor, 0)
            pinSpacing = array.getDimension(R.styleable.PinView_pinSpacing, .0f)
            pinLength = array.getInteger(R.styleable.PinView_pinLength, 0)
            layoutMode = array.getInteger(R.styleable.PinView_pinLayoutMode, 0)
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            array.recycle()
        }
        pinPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = baseColor
        }
        filledPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = accentColor
        }
        activePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = baseColor
        }
        // With no background, padding or cursor, the circles painted by onDraw are the visible
        // content.
        maxLines = 1
        background = null
        setPadding(0, 0, 0, 0)
        setCursorVisible(false)
        // For example, a pinSize of 40 gives 20.
        paddingStart = (pinSize / 2).toInt()
    }

    /**
     * Cancelling first stops any running tap animation, whose cancel listeners reset activeIndex
     * and activePaint.
     */
    fun setText(text: String) {
        cancelClickAnimations()
        val lastValue = getText()
        val lastLength = lastValue?.toString().orEmpty().length
        // Only growth marks a pin: going from "12" to "123" sets activeIndex to 2, while a
        // deletion or an equal length sets it to -1.
        if (lastLength >= text.length) {
            activeIndex = -1
        } else {
            activeIndex = text.length - 1
        }
        // The CharSequence cast selects the inherited setText overload instead of recursing into
        // this one.
        setText(text as CharSequence)
    }

    /**
     * Создает общую анимацию кружков:
     * смена цвета вместе с пульсацией размера, затем возврат к базовому цвету
     */
    fun createAnimatorSet(): AnimatorSet {
        // With D as digitClickAnimationDuration, the first phase runs the color for (D / 2) * 3
        // and the scale for 3D, then the return to the base color takes 3D; D = 400 gives 600,
        // 1200 and 1200.
        val animationSet = AnimatorSet().apply {
            playSequentially(
                AnimatorSet().apply {
                    playTogether(
                        createColorAnimator(
                            colorFrom = accentColor,
                            colorTo = fillColor,
                            animationDuration = (digitClickAnimationDuration / CLICK_PHASES_COUNT) * ANIMATIONS_SPEED,
                            isLast = false
                        ),
                        ValueAnimator.ofFloat(
                            1f, 1f + (paddingStart.toFloat() / pinSize), 1f
                        ).apply {
                            // The scale goes from 1 to 1 + paddingStart / pinSize and back, e.g. 1
                            // to 1.5 for sizes 40 and 20; the overshoot interpolator lets it pass
                            // the targets before settling.
                            interpolator = OvershootInterpolator()
                            duration =
                                digitClickAnimationDuration * ANIMATIONS_SPEED
                            addUpdateListener(
                                PinAnimatorUpdateListener(this@PinView, EXPAND_PINS_AND_GROW_DOTS)
                            )
                        }
                    )
                },
                createColorAnimator(
                    colorFrom = fillColor,
                    colorTo = baseColor,
                    animationDuration = digitClickAnimationDuration * ANIMATIONS_SPEED,
                    isLast = true
                ),
            )
        }
        // Returned unstarted; the second color phase begins only after both animators of the first
        // set finish.
        return animationSet
    }

    private class AnimateExpandPinsListener : DefaultAnimatorListener() {
        override fun onAnimationEnd(animation: Animator): Unit = throw NullPointerException()
    }

    private fun createColorAnimator(
        colorFrom: Int,
        colorTo: Int,
        animationDuration: Long,
        isLast: Boolean,
    ): ValueAnimator = ValueAnimator.ofInt(colorFrom, colorTo).apply {
        // ArgbEvaluator blends each color channel separately, so the ints are not interpolated as
        // plain numbers.
        setEvaluator(ArgbEvaluator())
        duration = animationDuration
        addUpdateListener(PinAnimatorUpdateListener(this@PinView, COLOR_UPDATER))
        addListener(object : DefaultAnimatorListener() {

            override fun onAnimationEnd(animation: Animator) {
                // Only the final phase schedules one more redraw, after the long animation time.
                if (isLast) {
                    postDelayed({
                        invalidate()
                    }, context.resources.getInteger(android.R.integer.config_longAnimTime).toLong())
                }
            }
        })
    }

    private fun cancelClickAnimations() {
        // Checking isRunning avoids firing cancel listeners on animators that already finished.
        digitClickAnimator?.run {
            if (isRunning) {
                cancel()
            }
        }
        colorClickAnimator?.run {
            if (isRunning) {
                cancel()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Reads pinRects by index, so onMeasure must have filled it first.
        for (index in 0 until pinLength) {
            val pinRect = pinRects[index]
            val pinCenterX = pinRect.centerX()
            val pinCenterY = pinRect.centerY()
            if (activeIndex == index) {
                // While the tap animator runs, the active pin uses the animated clickRadius and
                // activePaint color.
                if (digitClickAnimator?.isRunning == true) {
                    canvas.drawCircle(pinCenterX, pinCenterY, clickRadius, activePaint)
                } else {
                    // The first draw after setText finds no running animator: it paints the pin
                    // plainly, then builds and starts both tap animators, which stops the next
                    // frames from restarting them.
                    val radius = pinSize / 2
                    canvas.drawCircle(pinCenterX, pinCenterY, radius, pinPaint)
                    cancelClickAnimations()
                    // Radius goes 20 to 30 to 20 for pinSize 40 and paddingStart 20.
                    digitClickAnimator = ValueAnimator.ofFloat(radius, (pinSize + paddingStart) / 2, radius).apply {
                        duration=digitClickAnimationDuration
                        interpolator = OvershootInterpolator()
                        addUpdateListener(PinAnimatorUpdateListener(this@PinView, TAP_DIGIT))
                        addListener(object : DefaultAnimatorListener() {

                            override fun onAnimationEnd(animation: Animator) {
                                // Clearing the index returns this pin to normal drawing, where its
                                // character selects filledPaint.
                                activeIndex = -1
                                if (text?.length == pinLength) {
                                    animationsFinished()
                                }
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                activeIndex = -1
                            }
                        })
                    }
                    colorClickAnimator = ValueAnimator.ofInt(baseColor, accentColor).apply {
                        val colorFromBase = baseColor
                        // Starts activePaint at the base color so the first frame does not show a
                        // leftover accent.
                        activePaint.color = colorFromBase
                        setEvaluator(ArgbEvaluator())
                        // The color reaches the accent color in half the tap duration.
                        duration = digitClickAnimationDuration / CLICK_PHASES_COUNT
                        addUpdateListener(PinAnimatorUpdateListener(this@PinView, CHANGE_HAS_DIGIT_COLOR))
                        addListener(object : DefaultAnimatorListener() {

                            override fun onAnimationCancel(animation: Animator) {
                                activePaint.color = baseColor
                            }
                        })
                    }

                    AnimatorSet().apply {
                        // Both update listeners invalidate on each frame, so onDraw keeps seeing
                        // the tap animator as running.
                        playTogether(colorClickAnimator, digitClickAnimator)
                    }.start()
                }

            } else {
                // Shifts pins toward the middle: with offsetX 30, pins 0 to 3 move by 90, 30, -30
                // and -90, and higher indices stay put.
                val centerX: Float = pinCenterX + offsetX * when (index) {
                    0 -> 3
                    1 -> 1
                    2 -> -1
                    3 -> -3
                    else -> 0
                }
                canvas.drawCircle(
                    centerX,
                    pinCenterY,
                    pinSize / 2 * dotScale,
                    if (text?.getOrNull(index)?.toString().orEmpty().isNotEmpty()) filledPaint else pinPaint
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val rects = pinRects
        val spacing = pinSpacing
        val size = pinSize
        val paddingStart = paddingStart
        // Pins are spaced by size + spacing: size 40, spacing 20 and paddingStart 20 put pin 2 at
        // left 140, right 180.
        for (i in 0 until pinLength) {

            val rect = if (i == 0) {
                val left = paddingStart.toFloat()
                val top = (measuredHeight + left - size) / 2
                RectF(left, top, left + size, top + size)
            } else {
                val left = paddingStart + (size + spacing) * i
                val top = (paddingStart + measuredHeight - size) / 2
                RectF(left, top, left + size, top + size)
            }

            rects.add(i, rect)
        }
        // With four such pins, the last right edge is 240, so the width is 260.
        val width =
            pinRects.last().right.toInt() + paddingStart
        val height = measuredHeight + paddingStart
        setMeasuredDimension(width, height)
        // Layout mode 1 sets offsetX to half a pin step, e.g. (40 + 20) / 2 = 30, which onDraw
        // uses to pull the pins together.
        if (layoutMode == 1) {
            offsetX = (size + spacing) / 2
        }
    }
}
