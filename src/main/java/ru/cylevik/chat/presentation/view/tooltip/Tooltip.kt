/*
 * A PopupWindow subclass whose companion holds one constant set to zero.
 */
package ru.cylevik.chat.presentation.view.tooltip

import android.content.Context
import android.widget.PopupWindow

internal class Tooltip(context: Context) : PopupWindow(context) {
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
