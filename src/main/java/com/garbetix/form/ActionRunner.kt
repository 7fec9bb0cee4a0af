/*
 * When run, casts the target to the type its kind expects and performs one step: removing a
 * clipboard listener, clearing session collections, saving storage, or emitting a PDF export. Kind
 * and target must agree, and any kind beyond 2 takes the last branch.
 */
package com.garbetix.form

import io.reactivex.functions.Action
import ru.cylevik.chat.data.local.memory.ChatInMemorySessionStorageImpl
import ru.cylevik.chat.data.repository.ChatRepositoryImpl
import ru.cylevik.pdf.PdfViewModel

// Runs one of several actions on the target, selected by kind
class ActionRunner(val target: Any, val kind: Int) : Action {

    override fun run() {
        when (kind) {
            0 -> {
                val watcher = target as ClipboardWatcher
                // Skipped when the watcher holds no clipboard manager.
                watcher.clipboardManager?.removePrimaryClipChangedListener(watcher.focusListener)
            }
            1 -> {
                val storage = target as ChatInMemorySessionStorageImpl
                storage.settings.clear()
                storage.options.clear()
            }
            2 -> {
                val repository = target as ChatRepositoryImpl
                repository.spStorage.save()
            }
            else -> {
                val viewModel = target as PdfViewModel
                PdfViewModel.emitExported(viewModel)
            }
        }
    }
}
