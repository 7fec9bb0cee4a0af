package ru.cylevik.chat.utils

import android.content.Context

/**
 * Stores the passed context unchanged; no conversion happens here.
 */
internal class ClientLocaleProvider(context: Context) {
    val appContext: Context = context
}
