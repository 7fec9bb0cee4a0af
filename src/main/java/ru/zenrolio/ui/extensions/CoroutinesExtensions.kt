/*
 * Turns an EditText's text into a Flow that emits the current text first, then each change, and
 * drops consecutive equal strings.
 */
package ru.zenrolio.ui.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart

fun EditText.textChanges(): Flow<String> = callbackFlow {
    val listener = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) = Unit

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // trySend does not suspend inside the UI callback; a value the channel cannot take is
            // dropped.
            trySend(s.toString())
        }
    }

    this@textChanges.addTextChangedListener(listener)
    // Keeps the flow open until the collector cancels, then detaches the watcher so it does not
    // outlive collection.
    awaitClose { this@textChanges.removeTextChangedListener(listener) }
}.onStart {
    emit(this@textChanges.text.toString())
}.distinctUntilChanged()
