/*
 * Keyboard visibility callbacks, which KeyboardWatcher calls only when its visible flag flips.
 */
package ru.zenrolio.utils

interface KeyboardListener {

    fun onKeyboardShown()

    fun onKeyboardHidden()

}
