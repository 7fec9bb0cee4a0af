/*
 * A message input bar built on MotionLayout, with an attachment button, a text field, an action
 * button showing a microphone or another icon, a record button and a keyboard button. Each of them
 * forwards clicks to an optional lambda listener. Three flags, isActionsEnabled,
 * isSendButtonEnabled and isVoiceEnabled, decide which controls are enabled and which action icon
 * is drawn, and the icon is recomputed on each text change. A private state moves the motion scene
 * between its start (text) and end (voice). The focus handler takes focus back when the field
 * loses it soon after gaining it.
 */
package ru.cylevik.chat.presentation.view.messagebar

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import ru.cylevik.chat.R
import ru.cylevik.chat.extensions.resolveAttributeResId

open class ChatSendMessageBarView : MotionLayout {

    constructor(context: Context, attributeSet: AttributeSet) : this(context, attributeSet, 0)
    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttributeSet: Int
    ) : super(context, attributeSet, defStyleAttributeSet)

    init {
        // This inflate must run before the findViewById property initializers below, since Kotlin
        // runs initializers and init blocks in declaration order.
        inflate(context, R.layout.layout_send_message_bar, this)
    }

    var inputText: String
        get() = inputField.text.toString()
        set(value) {
            inputField.setText(value)
        }

    fun setIsRecording(isRecording: Boolean) {
        recordButton.isRecording = isRecording
    }

    private val addAttachmentButton: ImageView = findViewById(R.id.chat_send_message_bar_add_attachment)

    private val inputField: EditText = findViewById(R.id.chat_send_message_bar_input_message)

    private val actionButton: ImageView = findViewById(R.id.chat_send_message_bar_action_button)

    private val recordButton: ChatSendMessageBarRecordButton = findViewById(R.id.chat_send_message_bar_voice_record_button)

    private val textWatcher: MessageTextWatcher

    var onInputTextChangeListener: ((text: String) -> Unit)? = null
    var onSendTextClickListener: ((message: String) -> Unit)? = null
    var onKeyboardClickListener: (() -> Unit)? = null
    var onAddAttachmentListener: (() -> Unit)? = null
    var onRecordClickListener: (() -> Unit)? = null

    init {
        addAttachmentButton.setOnClickListener {
            onAddAttachmentClicked(it)
        }
        textWatcher = MessageTextWatcher(inputField)
        inputField.apply {
            setOnFocusChangeListener { view, hasFocus ->
                this@ChatSendMessageBarView.onInputFocusChanged(view, hasFocus)
            }
            // Only an Enter key-down is consumed, and the trimmed text goes to the send listener.
            // The actionId is not checked, so editor actions that arrive without a key event
            // return false.
            setOnEditorActionListener { _, actionId, event ->
                if (event != null && event.action == KeyEvent.ACTION_DOWN &&
                    event.keyCode in listOf(
                        KeyEvent.KEYCODE_ENTER,
                        KeyEvent.KEYCODE_NUMPAD_ENTER
                    )
                ) {
                    inputField.text?.let {
                        onSendTextClickListener?.invoke(it.trim().toString())
                    }
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            addTextChangedListener(textWatcher)

        }
        actionButton.setOnClickListener {
            onSendClicked(it)
        }
        recordButton.apply {
            setOnClickListener {
                onRecordClicked(it)
            }
        }
        findViewById<ImageView>(R.id.chat_send_message_bar_keyboard).apply {
            setOnClickListener {
                onKeyboardClicked(it)
            }
        }
        // The flags read here are declared further down and still hold the JVM default of false,
        // so the bar starts with its actions disabled.
        updateEnabledState()
    }

    private var lastFocusTime: Long = 0L
    private var lastFocusedView: View? = null

    fun onAddAttachmentClicked(view: View) {
        onAddAttachmentListener?.invoke()
    }

    fun onSendClicked(view: View) {
        inputField.text?.let {
            onSendTextClickListener?.invoke(it.trim().toString())
        }
    }

    private fun onInputFocusChanged(view: View, hasFocus: Boolean) {
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - lastFocusTime
        if (hasFocus) {
            // A new focus gain is recorded only if more than 300 ms have passed since the last
            // recorded one.
            if (timeDiff > 300) {
                lastFocusTime = currentTime
                lastFocusedView = view
            }
        } else {
            // For example, a gain at 1000 ms and a loss at 1200 ms give a difference of 200, so
            // focus is restored. A loss at 1500 ms returns here instead.
            if (timeDiff > 300) {
                // Игнорировать, если фокус был получен более 300 мс назад
                return
            }
            // Проверьте, нужно ли восстанавливать фокус
            if (view ==
                lastFocusedView
            ) {
                // Восстанавливаем фокус после обработки текущего события
                lastFocusedView?.post {
                    restoreFocus()
                }
            }
        }
    }

    private fun restoreFocus() {
        lastFocusedView?.requestFocus()
    }

    private fun updateEnabledState() {
        addAttachmentButton.isEnabled = isActionsEnabled
        inputField.isEnabled = isActionsEnabled
        updateActionButton()
    }

    var isActionsEnabled = false
        set(value) {
            if (value == field) return
            field = value
            updateEnabledState()
        }

    var isSendButtonEnabled = false
        set(value) {
            if (value == field) return
            field = value
            updateActionButton()
        }

    var isVoiceEnabled = false
        set(value) {
            if (value == field) return
            field = value
            // Turning voice off while in voice mode moves the scene back to the text end.
            if (!value && state == State.VOICE) {
                state = State.TEXT
            }
            updateActionButton()
        }

    private fun updateActionButton() {
        // The button is enabled only when actions are allowed and either voice or sending is on.
        actionButton.isEnabled = isActionsEnabled && (isVoiceEnabled || isSendButtonEnabled)
        // The microphone is shown only while voice is on and the field is empty. Otherwise the
        // icon comes from a theme attribute: colorPrimary when enabled, colorControlHighlight when
        // disabled.
        val iconColor = if (isVoiceEnabled && inputField.text.isNullOrEmpty()) {
            if (actionButton.isEnabled) R.drawable.ic_micro_r else R.drawable.ic_micro_r_disabled
        } else {
            if (actionButton.isEnabled) {
                resolveAttributeResId(ch.tutti.scroller.R.attr.colorPrimary, context)
            } else {
                resolveAttributeResId(ch.tutti.scroller.R.attr.colorControlHighlight, context)
            }
        }
        actionButton.setImageResource(iconColor)
    }

    fun onRecordClicked(view: View) {
        onRecordClickListener?.invoke()
    }

    fun onKeyboardClicked(view: View) {
        onKeyboardClickListener?.invoke()
    }

    inner class MessageTextWatcher(
        private val editText: EditText
    ) : TextWatcher {

        private var previousText: String = ""

        override fun afterTextChanged(s: Editable) {
            // This is posted so the cursor moves after the current edit has been applied, and only
            // a real change in content sends it to the end.
            Handler(Looper.getMainLooper()).post {
                if (s.toString() != previousText) {
                    editText.setSelection(editText.length())
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // The old text is kept so afterTextChanged can compare against it.
            previousText = s.toString()
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // The icon depends on whether the field is empty, so it is recomputed on every change.
            updateActionButton()
            onInputTextChangeListener?.invoke(s.toString())
        }
    }

    companion object {
        enum class State {
            TEXT,
            /**
             * Переход в режим записи голосового сообщения
             */
            VOICE
        }
    }


    var isVoiceMode = false
        set(value) {
            if (value == field) return
            field = value
            // The change goes through state so that the motion scene transitions too.
            state = if (value) State.VOICE else State.TEXT
        }

    private var state =
        State.TEXT
        set(value) {
            if (value == field) return
            field = value
            // TEXT plays the scene back to its start, and VOICE plays it to its end.
            when (field) {
                State.TEXT -> transitionToStart()
                State.VOICE -> transitionToEnd()
            }
        }

    fun clearInputField() {
        inputField.clearFocus()
        // The watcher is detached during the clear, so clearing neither calls
        // onInputTextChangeListener nor posts the cursor move. The icon is then refreshed by hand,
        // since the watcher never saw the change.
        inputField.removeTextChangedListener(textWatcher)
        inputField.text?.clear()
        inputField.addTextChangedListener(textWatcher)
        updateActionButton()
    }
}
