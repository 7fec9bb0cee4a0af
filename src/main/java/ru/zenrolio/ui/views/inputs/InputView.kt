/*
 * Wraps an EditText and an underline that shows either a default or an error state. Callers read
 * and write the text, hint, selection and input type through the wrapper, and call showError or
 * focus to switch the underline. After installMask, each text change goes through a
 * MaskedTextChangedListener, whose callback stores the extracted value in enteredValue and reports
 * completion and the formatted text to the given callbacks. Focus changes reset the underline to
 * default until installMask replaces that focus listener.
 */
package ru.zenrolio.ui.views.inputs

import android.content.Context
import android.text.method.KeyListener
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import ru.zenrolio.text.core.listener.MaskedTextChangedListener
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewInputBinding
import ru.zenrolio.ui.extensions.showKeyboard

class InputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_VALUE,
) : ConstraintLayout(context, attrs, defStyle) {

    internal val binding = ViewInputBinding.bind(
        inflate(context, R.layout.view_input, this),
    )

    /**
     * Starts as the bound field; assigning another EditText here does not change the field that
     * the other members of this class use through binding.
     */
    var editText: EditText = binding.inputEditText

    init {
        // An EditText holds only one focus listener, so installMask replaces this one. Gaining
        // focus clears an error shown on the underline.
        binding.inputEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.underline.showDefaultState()
        }
    }

    /**
     * Only the mask callback writes this, so it stays null until installMask has run and the text
     * has changed.
     */
    var enteredValue: String? = null
        private set

    /**
     * Receives the formatted text on every mask value change, not only once the mask is complete.
     */
    var onMaskCompleted: (String) -> Unit = {}

    fun installMask(
        format: String,
        placeholderTextColor: Int,
        enableClearButtonFlow: ((Boolean) -> Unit),
    ) {
        val maskedEditChangedListener = MaskedTextChangedListener(
            binding.inputEditText,
            format,
            placeholderTextColor,
            false,
            false,
            null,
            object : MaskedTextChangedListener.ValueListener {
                override fun onValueChanged(
                    extractedValue: String,
                    formattedValue: String,
                    isCompleted: Boolean,
                ) {
                    // Keeps the value without mask characters, while the formatted value goes to
                    // onMaskCompleted.
                    enteredValue = extractedValue
                    enableClearButtonFlow.invoke(isCompleted)
                    onMaskCompleted.invoke(formattedValue)
                }
            },
        )

        with(binding.inputEditText) {
            // The listener is attached as both a text watcher and the focus listener, so the mask
            // reacts to typing and to focus changes.
            addTextChangedListener(maskedEditChangedListener)
            onFocusChangeListener = maskedEditChangedListener
        }
    }

    val selection: Int
        get() {
            return binding.inputEditText.selectionStart
        }

    fun setSelection(selection: Int) {
        binding.inputEditText.setSelection(selection)
    }

    var text: CharSequence
        get() {
            // Returns a String copy, so later edits to the field do not show up in the returned
            // value.
            return binding.inputEditText.text.toString()
        }
        set(text) {
            // Setting text fires the field's text watchers, so with a mask installed the callbacks
            // above run too.
            binding.inputEditText.setText(text)
        }

    var hint: String
        get() {
            return binding.inputEditText.hint.toString()
        }
        set(hint) {
            binding.inputEditText.hint = hint
        }

    fun setEditTextCursor(cursor: EditTextCursor) {
    }

    fun setInputTypeAndKeyListener(inputType: Int, keyListener: KeyListener) {
        binding.inputEditText.inputType = inputType
        binding.inputEditText.keyListener = keyListener
    }

    fun showError(error: String) {
        // An empty message clears the error: for example showError("") shows the default
        // underline, while showError("Required") shows the error state with that text.
        if (error.isNotEmpty()) {
            binding.underline.showErrorState(error)
        } else {
            binding.underline.showDefaultState()
        }
    }

    fun focus() {
        // Focus is requested before the keyboard is shown, and the underline is reset as for a
        // user focus gain.
        binding.inputEditText.requestFocus()
        binding.inputEditText.showKeyboard()
        binding.underline.showDefaultState()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
