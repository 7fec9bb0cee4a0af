package ru.cylevik.chat

import androidx.annotation.Keep
import androidx.core.content.FileProvider

/**
 * File provider used by the chat library.
 */
@Keep
internal class ChatFileProvider : FileProvider()
