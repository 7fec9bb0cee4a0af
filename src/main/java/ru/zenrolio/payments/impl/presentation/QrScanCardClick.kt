package ru.zenrolio.payments.impl.presentation

import ru.zenrolio.mvvm.core.sendEvent

/**
 * Class to open qr-scan screen.
 * @param [viewModel] is for sending event that will open qr-scan screen.
 */
internal class QrScanCardClick(private val viewModel: PaymentsViewModel) : () -> Unit {
    /**
     * Sends a payload-free event; this click performs no navigation itself.
     */
    override fun invoke() = viewModel.openQrScanner.sendEvent(true)
}
