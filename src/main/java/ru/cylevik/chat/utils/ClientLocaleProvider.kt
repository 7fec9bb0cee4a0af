/*
 * Holds the Context passed at construction and exposes it unchanged as appContext.
 */
package ru.cylevik.chat.utils

import android.content.Context

class ClientLocaleProvider(context: Context) {
    val appContext: Context = context
}
