/*
 * Publishes clipboard text as a stream: each subscription first reads the clipboard, then listens
 * for primary clip changes, and regaining window focus reads it again. Every read pushes non-empty
 * plain or HTML text into one BehaviorSubject that all subscribers share, so a new subscriber gets
 * the latest text at once.
 */
package com.garbetix.form

import android.content.ClipDescription.MIMETYPE_TEXT_HTML
import android.content.ClipDescription.MIMETYPE_TEXT_PLAIN
import android.content.ClipboardManager
import android.content.Context
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject

internal class ClipboardTextSource(
    private val context: Context
) :
    ObservableSource<String>, ViewTreeObserver.OnWindowFocusChangeListener {

    val clipboardManager = context.applicationContext?.let {
        ContextCompat.getSystemService(it, ClipboardManager::class.java)
    }
    private val clipboardTexts = BehaviorSubject.create<String>()
    val focusListener = ClipboardChangeListener(this)

    override fun subscribe(observer: Observer<in String>) {
        // Reading before subscribing fills the subject, which then replays the current text to
        // this observer.
        readClipboard()

        clipboardTexts
            .doOnSubscribe { clipboardManager?.addPrimaryClipChangedListener(focusListener) }
            .doFinally { clipboardManager?.removePrimaryClipChangedListener(focusListener) }
            .subscribe(observer)
    }

    fun readClipboard() {
        val clipboard = clipboardManager ?: return

        if (clipboard.hasPrimaryClip()
            && (clipboard.primaryClipDescription?.let {
                it.hasMimeType(MIMETYPE_TEXT_PLAIN) || it.hasMimeType(
                    MIMETYPE_TEXT_HTML
                )
            } == true)
        ) {
            // Getting the item can throw; a failure is treated like an empty clip.
            val abc = try {
                clipboard.primaryClip?.getItemAt(0)
            } catch (e: Exception) {
                null
            }

            val string = abc?.coerceToText(context)
            if (string != null && string.isNotEmpty()) {
                clipboardTexts.onNext(string.toString())
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) readClipboard()
    }
}
