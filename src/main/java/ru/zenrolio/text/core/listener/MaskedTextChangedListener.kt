/*
 * Masks an AppCompatEditText with Mask(primaryFormat) as the user types, and colours the unfilled
 * rest of the format. onTextChanged applies the mask to the new text and caret, then stores the
 * formatted text and caret in lastMaskedValue and selectionIndex. afterTextChanged then detaches
 * this watcher, writes that value with '_' padding and highlighting, restores the caret and
 * reattaches. When the field gains focus, onFocusChange shows the format as underscores and, with
 * forward gravity, masks the current text again. externalWatcher receives the before and after
 * callbacks, and valueListener receives each masked result.
 */
package ru.zenrolio.text.core.listener

import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import java.lang.ref.WeakReference
import ru.zenrolio.text.core.mask.Mask
import ru.zenrolio.text.core.model.CaretGravity
import ru.zenrolio.text.core.model.CaretString
import ru.zenrolio.text.core.model.EndOfLineState
import ru.zenrolio.text.core.model.FixedState
import ru.zenrolio.text.core.model.State
import ru.zenrolio.text.core.model.ValueState

class MaskedTextChangedListener(
    field: AppCompatEditText?,
    private val primaryFormat: String,
    private val highlightColor: Int,
    private val useForwardGravity: Boolean,
    private val useBackwardGravity: Boolean,
    private val externalWatcher: TextWatcher? = null,
    private val valueListener: ValueListener? = null
) : TextWatcher, View.OnFocusChangeListener {

    private var lastMaskedValue = ""

    /**
     * Held weakly, so each use reads the field again and skips the step if it has been collected.
     */
    private val editTextRef = WeakReference(field)

    private var selectionIndex = 0

    override fun afterTextChanged(s: Editable?) {
        // Detached first, since the replace and setText calls below would otherwise call this
        // watcher again.
        editTextRef.get()?.apply {
            removeTextChangedListener(this@MaskedTextChangedListener)
        }
        s?.replace(0, s.length, lastMaskedValue)

        s?.let {
            val position = it.indexOf(lastMaskedValue)
            val lastIndex = position + lastMaskedValue.length

            // Counts FixedState and ValueState nodes up to EndOfLineState; this count becomes the
            // highlight span's end index.
            var fixedStateCount = 0
            var maskState: State? = Mask(primaryFormat).state
            while (maskState != null && maskState !is EndOfLineState) {
                if (maskState is FixedState || maskState is ValueState) {
                    fixedStateCount++
                }
                maskState = maskState.next
            }

            // build with required mask and apply span for highlighting the value part
            val dropped = primaryFormat.drop(lastIndex).replace('d', '_', ignoreCase = true)
            // Appends the part of the format past the value, with 'd' shown as '_': for example,
            // value "+7 (9" under "+7 (ddd) ddd-dd-dd" appends "__) ___-__-__".
            val fullString = it.toString() + dropped
            val valueHighlighted = SpannableStringBuilder(fullString).apply {
                // setSpan needs lastIndex <= fixedStateCount <= fullString.length.
                setSpan(
                    ForegroundColorSpan(highlightColor),
                    lastIndex,
                    fixedStateCount,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            editTextRef.get()?.setText(fullString, TextView.BufferType.EDITABLE)
            editTextRef.get()?.setText(valueHighlighted, TextView.BufferType.SPANNABLE)
            editTextRef.get()?.setSelection(selectionIndex)

            editTextRef.get()?.apply {
                addTextChangedListener(this@MaskedTextChangedListener)
            }

            // The external watcher gets s, which holds lastMaskedValue without the '_' padding.
            externalWatcher?.afterTextChanged(s)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        externalWatcher?.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // && binds tighter: true when the change starts at 0 and the text is longer than two
        // characters, or when it starts at 1.
        val completedForInitialTyping = start == 0 && s.length > 2 || start == 1

        // Any '(' in the text is taken to mean the format is already shown.
        val isInitialState = s.indexOf("(") != -1

        if (selectionIndex > 0 && isInitialState && completedForInitialTyping) {
            // the mask is already shown, the text is left as it is
            return
        }

        var effectiveText = s
        var effectiveCount = count

        // When 11 characters were inserted and the text starts with 7 or 8, it becomes "+7" plus
        // its last ten characters, e.g. "89161234567" gives "+79161234567".
        if (count == 11 && (s[0] == '7'|| s[0] == '8')) {
            effectiveText = "+7" + effectiveText.subSequence(s.length - minOf(10,s.length), s.length)
            // увеличить счетчик, т.к. 7-->+7 ввод приводит к счетчку на 1 меньшему
            effectiveCount++
        }

        // A deletion (something removed, nothing inserted) masks with backward gravity and the
        // caret at start. An insertion uses forward gravity and the caret after the inserted text,
        // e.g. start 3 with count 2 gives caret 5.
        val isTyping = before > 0 && effectiveCount == 0

        val effectiveUseForwardGravity = !isTyping && useForwardGravity
        val effectiveUseBackwardGravity = isTyping && useBackwardGravity
        val gravity = if (isTyping) {
            CaretGravity.BACKWARD(effectiveUseBackwardGravity)
        } else {
            CaretGravity.FORWARD(effectiveUseForwardGravity)
        }
        val caretIndex = if (isTyping) start else (start + effectiveCount)
        val effectiveCaretString = CaretString(effectiveText.toString(), caretIndex = caretIndex, gravity)
        val maskedResult = Mask(primaryFormat).apply(effectiveCaretString)

        lastMaskedValue = maskedResult.formattedText.string
        selectionIndex = maskedResult.formattedText.caretPosition
        valueListener?.onValueChanged(maskedResult.extractedValue, maskedResult.formattedText.string, maskedResult.complete)
    }

    // add required mask on focus
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // The format with 'd' shown as '_' replaces the text, the caret goes just after the first
        // '(', and the text from that '(' to the end is highlighted.
        if (hasFocus) editTextRef.get()?.apply {
            // Runs only on gaining focus, and replaces any current text with the
            // placeholder format.
            val newText = primaryFormat.replace('d', '_', ignoreCase = true)
            setText(newText)
            // set caret position after changing mask
            setSelection(primaryFormat.indexOf("(") + 1)
            // apply span for highlighting on setFocus
            val valueHighlighted = SpannableStringBuilder(text).apply {
                if (text != null) {
                    setSpan(
                        ForegroundColorSpan(highlightColor),
                        text?.indexOf("(")!!,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            setText(text, TextView.BufferType.EDITABLE)
            setText(valueHighlighted, TextView.BufferType.SPANNABLE)
        }

        // The text is masked again with the caret at its end, and the result is written back while
        // this watcher is still attached, so that setText also runs onTextChanged and
        // afterTextChanged.
        if (useForwardGravity && hasFocus) {
            val currentString = CaretString(
                string = if (editTextRef.get()?.text?.length == 0) {
                    ""
                } else {
                    editTextRef.get()?.text.toString()
                },
                caretIndex = editTextRef.get()?.text.toString().length,
                caretGravity = CaretGravity.FORWARD(autocomplete = useForwardGravity)
            )
            Mask(primaryFormat).apply(currentString).also {
                lastMaskedValue = it.formattedText.string
                selectionIndex = it.formattedText.caretPosition
                val newCaretIndex = selectionIndex
                editTextRef.get()?.setText(lastMaskedValue)
                editTextRef.get()?.setSelection(newCaretIndex)
                valueListener?.onValueChanged(it.extractedValue, lastMaskedValue, it.complete)
            }
        }
    }

    /**
     * Listener for obtaining callbacks when the masked text changes
     */
    fun interface ValueListener {
        fun onValueChanged(extractedValue: String, formattedValue: String, completed: Boolean)
    }
}
