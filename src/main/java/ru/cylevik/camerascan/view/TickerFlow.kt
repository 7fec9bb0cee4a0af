package ru.cylevik.camerascan.view

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlin.time.Duration

// Emits Unit after the capture delay, then repeatedly after the period plus the capture delay.
internal fun tickerFlow(
    period: Duration
) = flow {
    delay(ScannerView.CAPTURE_DELAY)
    emit(Unit)
    // Never ends by itself; stops only when collection is cancelled.
    while (true) {
        delay(period)
        delay(ScannerView.CAPTURE_DELAY)
        emit(Unit)
    }
}
