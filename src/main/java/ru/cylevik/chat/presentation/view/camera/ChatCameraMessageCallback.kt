/*
 * Handler callback that reports every message as handled without acting on it.
 */
package ru.cylevik.chat.presentation.view.camera

import android.os.Handler
import android.os.Message

internal class ChatCameraMessageCallback : Handler.Callback {
    override fun handleMessage(message: Message): Boolean = true
}
