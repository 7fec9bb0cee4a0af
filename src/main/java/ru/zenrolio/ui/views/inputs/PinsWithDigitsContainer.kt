/*
 * Builds a row of PIN cells over a hidden, transparent EditText and keeps the cells in step with
 * what is typed there. setData fixes the length, limits input to digits, recreates one cell per
 * position and rewires the text watcher; typing then flows through the watcher into enteredText,
 * the onTextChanged callback and updatePins. The pins list mirrors pinsLayout children by index,
 * and each update copies a pin's Data, stores it back and passes it to the matching cell. setText
 * and setErrorModeEnabled only change cells already created by setData.
 */
package ru.zenrolio.ui.views.inputs

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.zenrolio.ui.databinding.ViewPinsWithDigitsContainerBinding
import ru.zenrolio.ui.extensions.addOnTextChanged
import ru.zenrolio.ui.extensions.showKeyboard

/**
 * Вью, содержащая в себе набор PinsView и скрытый EditText.
 *
 * В коллбеке [onTextChanged] возвращает текст, введенный в скрытом EditText.
 */
class PinsWithDigitsContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_COUNT,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    data class Data(
        val maxLength: Int = 6,
    )

    private val binding = ViewPinsWithDigitsContainerBinding
        .inflate(LayoutInflater.from(context), this)

    /**
     * One entry per cell in child order, holding the last Data sent to that cell so later updates
     * can change a single field via copy.
     */
    private val pins = mutableListOf<PinWithDigitElementView.Data>()
    /**
     * Null until setData runs; while null, updatePins never chooses DIGIT_AND_CURSOR and the done
     * check in init never passes, because a length never equals null.
     */
    private var maxLength: Int? = null

    private var enteredText: CharSequence = ""

    private val textWatcher: TextWatcher = PinDigitsTextWatcher()

    val text: String
        get() = enteredText.toString()

    /** колбек с текстом, введенным в скрытом EditText */
    var onTextChanged: ((String) -> Unit)? = null

    /** колбек с текстом, когда введено максимальное число символов */
    var onActionDoneClicked: ((String) -> Unit)? = null

    init {
        // Tapping the row focuses the hidden field and opens the keyboard, since the field itself
        // cannot be seen.
        binding.pinsWithDigitsContainer.setOnClickListener {
            binding.pinsWithDigitsHiddenTextView.requestFocus()
            binding.pinsWithDigitsHiddenTextView.showKeyboard()
        }
        val color = ContextCompat.getColor(context, android.R.color.transparent)
        binding.pinsWithDigitsHiddenTextView.apply {
            setTextIsSelectable(false)
            setBackgroundColor(color)
            setTextColor(color)
            isCursorVisible = false
            addOnTextChanged { s, _, before, count ->
                if (s != null && s.length == maxLength) {
                    onActionDoneClicked?.invoke(s.toString())
                }
            }
        }
    }

    /** обновляет состояния пинов по введенному тексту */
    private fun updatePins(text: CharSequence, maxLength: Int?) {
        // With maxLength 4, text "12" gives DIGIT '1', DIGIT '2', CURSOR, PIN; text "1234" gives
        // three DIGIT cells and DIGIT_AND_CURSOR on the last; empty text leaves every cell in PIN
        // with no cursor.
        pins.forEachIndexed { index, pinData ->
            val element = binding.pinsLayout.getChildAt(index) as? PinWithDigitElementView

            val length = text.length

            // The cell right after the last digit gets the cursor, but only when something was
            // typed; its old char stays in Data but is hidden by CURSOR.
            if (index == length && length > 0) {
                pins[index] = pins[index].copy(
                    state = PinWithDigitElementView.State.CURSOR,
                )

                element?.setData(pins[index])
            } else
                try {
                    // Reading past the end of the text throws, and that exception is what sends
                    // the remaining cells to PIN with no char.
                    val char = text[index]
                    // Only the final cell, once filled, shows its digit with a trailing cursor.
                    if (index == (maxLength ?: 0) - 1) {
                        pins[index] = pins[index].copy(
                            state = PinWithDigitElementView.State.DIGIT_AND_CURSOR,
                            char = char,
                        )
                    } else {
                        pins[index] = pins[index].copy(
                            state = PinWithDigitElementView.State.DIGIT,
                            char = char,
                        )
                    }
                    element?.setData(pins[index])
                } catch (e: IndexOutOfBoundsException) {
                    pins[index] = pins[index].copy(
                        state = PinWithDigitElementView.State.PIN,
                        char = null,
                    )
                    element?.setData(pins[index])
                }
        }
    }

    /**
     * Задает максимальную длину, создает пины и показывает клавиатуру
     * @param data [PinsWithDigitsContainer.Data]
     */
    fun setData(data: Data) {
        val newMaxLength = data.maxLength
        this.maxLength = newMaxLength

        val digitsKeyListener = DigitsKeyListener.getInstance("1234567890")
        binding.pinsWithDigitsHiddenTextView.apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            keyListener = digitsKeyListener

            // Removing first keeps repeated setData calls from registering the watcher twice.
            try {
                removeTextChangedListener(textWatcher)
            } catch (_: Exception) {
            }
        }

        binding.pinsLayout.removeAllViews()
        pins.clear()
        if (pins.isEmpty()) {
            repeat(newMaxLength) {
                val newData = PinWithDigitElementView.Data(
                    state = PinWithDigitElementView.State.PIN,
                    displayError = false,
                    char = null,
                )

                val pin = PinWithDigitElementView(context)
                pin.setData(newData)
                binding.pinsLayout.addView(pin)
                pins.add(newData)
            }
        }
        // Re-added only after the cells exist, so typed text always has a matching pins list to
        // update.
        binding.pinsWithDigitsHiddenTextView.addTextChangedListener(textWatcher)
        binding.pinsWithDigitsHiddenTextView.requestFocus()
        binding.pinsWithDigitsHiddenTextView.showKeyboard()
    }

    /** включает/выключает режим ошибки */
    fun setErrorModeEnabled(isEnabled: Boolean) {
        try {
            // Only displayError changes; each cell keeps its state and char.
            pins.forEachIndexed { index, pinData ->

                val element = binding.pinsLayout.getChildAt(index) as? PinWithDigitElementView

                pins[index] = pins[index].copy(
                    displayError = isEnabled,
                )
                element?.setData(pins[index])
            }
        } catch (_: IndexOutOfBoundsException) {
        }
    }

    /** выставляет текст и обновляет пины */
    fun setText(text: String) {
        try {
            // Detached so writing the field does not call onTextChanged or updatePins through the
            // watcher; this method sets enteredText and updates the cells itself.
            binding.pinsWithDigitsHiddenTextView.removeTextChangedListener(textWatcher)
        } catch (_: Exception) {
        }
        binding.pinsWithDigitsHiddenTextView.setText(text)
        this.enteredText = text

        updatePins(text, this.maxLength)

        binding.pinsWithDigitsHiddenTextView.addTextChangedListener(textWatcher)
    }

    private inner class PinDigitsTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val maxLength = maxLength
            // Text longer than maxLength is ignored entirely: enteredText, the callback and the
            // cells stay unchanged.
            if (maxLength != null && s?.length ?: 0 > maxLength) return
            this@PinsWithDigitsContainer.enteredText = if (s?.isEmpty() == true || s == null) "" else s.toString()

            onTextChanged?.invoke(enteredText.toString())
            updatePins(this@PinsWithDigitsContainer.enteredText, maxLength)
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    companion object {
        const val DEFAULT_COUNT = 0
    }
}
