/*
 * Passes clipboard change callbacks to the owner, which reads the clipboard again on each primary
 * clip change.
 */
package com.garbetix.form

import android.content.ClipboardManager

internal class ClipboardChangeListener(
    private val owner: ClipboardTextSource
) :
    ClipboardManager.OnPrimaryClipChangedListener {
    override fun onPrimaryClipChanged() {
        owner.readClipboard()
    }
}
