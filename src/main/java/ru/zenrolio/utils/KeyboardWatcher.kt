package ru.zenrolio.utils

import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

class KeyboardWatcher {

    private var inputMethodManager: InputMethodManager? = null

    /**
     * Starts false, so the keyboard counts as hidden until shown otherwise.
     */
    private var isKeyboardVisible: Boolean = false

    private var listener: KeyboardListener? = null

    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private var treeObserver: ViewTreeObserver? = null

}
