/*
 * Starts the rescoring request on the IO dispatcher without blocking the caller.
 */
package ru.zenrolio.payments.impl.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Активация запроса перескоринга в корутине ViewModel. */
internal class PaymentsViewModelRescoringRowsAction(
    private val model: PaymentsViewModel,
) : () -> Unit {
    override fun invoke() {
        // The coroutine belongs to viewModelScope, so it is cancelled when the view model is
        // cleared.
        model.viewModelScope.launch(model.dispatchers.ioDispatcher) {
            model.activateRescoringRequest()
        }
    }
}
