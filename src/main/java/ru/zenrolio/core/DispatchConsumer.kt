/*
 * Adapts a Kotlin callback to an RxJava Consumer so one class can serve many subscriptions. The
 * kind number fixed at construction decides the route for every value.
 */
package ru.zenrolio.core

import io.reactivex.functions.Consumer
import ru.cylevik.chat.Chat
import ru.cylevik.pdf.BasePdfFragment
import ru.cylevik.pdf.PdfViewModel

// Passes each value on to the handler chosen by kind.
internal class DispatchConsumer(
    private val callback: (Any?) -> Unit,
    private val kind: Int
) : Consumer<Any> {

    override fun accept(value: Any?) {
        // Kinds 0 and 3 through 8 call the callback directly, 1 and 2 go through Chat, 9 and 10
        // through BasePdfFragment, and 11 to 13 through PdfViewModel. Any other kind, including
        // negatives and 14 or more, falls to PdfViewModel.consumeLoadError.
        when (kind) {
            0 -> callback(value)
            1 -> Chat.invokeSuccessConsumer(callback, value)
            2 -> Chat.invokeErrorConsumer(callback, value)
            3 -> callback(value)
            4 -> callback(value)
            5 -> callback(value)
            6 -> callback(value)
            7 -> callback(value)
            8 -> callback(value)
            9 -> BasePdfFragment.consumeEvent(value, callback)
            10 -> BasePdfFragment.consumeState(value, callback)
            11 -> PdfViewModel.consumeExportError(value, callback)
            12 -> PdfViewModel.consumeLoadDispose(value, callback)
            13 -> PdfViewModel.consumeLoadSuccess(value, callback)
            else -> PdfViewModel.consumeLoadError(value, callback)
        }
    }
}
