/*
 * Ignores the key and bundle of any fragment result it receives and only marks the fragment's form
 * result as pending.
 */
package ru.cylevik.chat.presentation.view

import android.os.Bundle

private class NewsResultListener(
    private val fragment: ChatFragmentInternal
) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        fragment.formResultPending = true
    }
}
