/*
 * Renders one cell of a PIN entry row in one of four visual states chosen by a Data value. setData
 * first applies error or normal colors and backgrounds, then sets the visibility of the
 * placeholder, both cursor marks and the digit text, and starts or cancels the matching blink
 * animator. The last state is stored so that reattaching to a window resumes the animator for a
 * cursor state, while detaching cancels both animators.
 */
package ru.zenrolio.ui.views.inputs

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.zenrolio.ui.R as RUI
import ru.zenrolio.ui.databinding.ViewPinWithDigitElementBinding
import ru.zenrolio.ui.extensions.setGone
import ru.zenrolio.ui.extensions.setVisible

class PinWithDigitElementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Input to setData; displayError only picks colors and backgrounds, and char is written to the
     * text only in the two digit states and only when non-null.
     */
    data class Data(
        val state: State,
        val displayError: Boolean,
        val char: Char?,
    )

    internal val binding = ViewPinWithDigitElementBinding.inflate(LayoutInflater.from(context), this)

    private var currentState: State? = null

    /**
     * PIN shows only the placeholder, CURSOR only the blinking cursor, DIGIT only the text, and
     * DIGIT_AND_CURSOR the text plus a blinking end cursor mark.
     */
    enum class State {

        PIN,

        CURSOR,

        DIGIT,

        DIGIT_AND_CURSOR,
    }

    /**
     * Moves the CURSOR-state cursor's alpha from 0 to 1 over each second, jumping back to 0 on
     * every repeat until cancelled.
     */
    private val cursorAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        repeatMode = ValueAnimator.RESTART
        repeatCount = ValueAnimator.INFINITE
        duration = 1000
        addUpdateListener(PinCursorBlinkListener(binding, animateCursorEnd = false))
    }

    /**
     * Same one-second cycle, applied to the end cursor mark used in DIGIT_AND_CURSOR.
     */
    private val digitAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        repeatMode = ValueAnimator.RESTART
        repeatCount = ValueAnimator.INFINITE
        duration = 1000
        addUpdateListener(PinCursorBlinkListener(binding, animateCursorEnd = true))
    }

    /**
     * One class serves both animators; the flag picks which cursor view receives the animated
     * value as its alpha.
     */
    private class PinCursorBlinkListener(
        private val binding: ViewPinWithDigitElementBinding,
        private val animateCursorEnd: Boolean,
    ) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            if (animateCursorEnd) {
                binding.pinWithDigitCursorEnd.alpha = animation.animatedValue as Float
            } else {
                binding.pinWithDigitCursor.alpha = animation.animatedValue as Float
            }
        }
    }

    /**
     * Выставляет текст, отображает по состоянию [Data] символ, курсор
     */
    fun setData(data: Data) {
        // Stored before rendering so onAttachedToWindow knows which animator, if any, to resume.
        currentState = data.state
        // Error styling is applied on every call, so toggling displayError restyles the cell even
        // when its state stays the same.
        when {
            data.displayError -> {
                binding.pinWithDigitTextView.setTextColor(
                    ContextCompat.getColor(context, RUI.color.themeColorError),
                )
                binding.pinWithDigitCursor.setBackgroundResource(
                    RUI.drawable.ic_mark_blink,
                )
                binding.pinWithDigitCursorEnd.setBackgroundResource(
                    RUI.drawable.ic_mark_blink,
                )
                binding.elementPin.setBackgroundResource(
                    RUI.drawable.ic_pin,
                )
            }
            else -> {
                binding.pinWithDigitTextView.setTextColor(
                    ContextCompat.getColor(context, RUI.color.themeColorPrimary),
                )
                binding.pinWithDigitCursor.setBackgroundResource(
                    RUI.drawable.ic_mark,
                )
                binding.pinWithDigitCursorEnd.setBackgroundResource(
                    RUI.drawable.ic_mark,
                )
                binding.elementPin.setBackgroundResource(
                    RUI.drawable.ic_mark_gray,
                )
            }
        }

        // Each branch sets all four views and both animators, so the result does not depend on the
        // previous state.
        when (data.state) {
            State.PIN -> {
                binding.elementPin.setVisible()
                cursorAnimator.cancel()
                digitAnimator.cancel()
                binding.pinWithDigitCursor.setGone()
                binding.pinWithDigitCursorEnd.setGone()
                binding.pinWithDigitTextView.setGone()
            }
            State.CURSOR -> {
                binding.elementPin.setGone()
                cursorAnimator.start()
                digitAnimator.cancel()
                binding.pinWithDigitCursor.setVisible()
                binding.pinWithDigitCursorEnd.setGone()
                binding.pinWithDigitTextView.setGone()
            }
            State.DIGIT -> {
                binding.elementPin.setGone()
                cursorAnimator.cancel()
                digitAnimator.cancel()
                binding.pinWithDigitCursor.setGone()
                binding.pinWithDigitCursorEnd.setGone()
                binding.pinWithDigitTextView.setVisible()
                // With a null char the text keeps whatever the last digit-state call wrote.
                if (data.char != null) {
                    binding.pinWithDigitTextView.text = data.char.toString()
                }
            }
            State.DIGIT_AND_CURSOR -> {
                binding.elementPin.setGone()
                cursorAnimator.cancel()
                digitAnimator.start()
                binding.pinWithDigitCursor.setGone()
                binding.pinWithDigitCursorEnd.setVisible()
                binding.pinWithDigitTextView.setVisible()
                if (data.char != null) {
                    binding.pinWithDigitTextView.text = data.char.toString()
                }
            }
        }
    }

    /**
     * Only a cursor state resumes its animator, and the isStarted check avoids restarting one that
     * is already running.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        when (currentState) {
            State.CURSOR -> if (!cursorAnimator.isStarted) cursorAnimator.start()
            State.DIGIT_AND_CURSOR -> if (!digitAnimator.isStarted) digitAnimator.start()
            else -> Unit
        }
    }

    /**
     * Both infinite animators are stopped here so they no longer update views once the cell leaves
     * the window.
     */
    override fun onDetachedFromWindow() {
        cursorAnimator.cancel()
        digitAnimator.cancel()
        super.onDetachedFromWindow()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
