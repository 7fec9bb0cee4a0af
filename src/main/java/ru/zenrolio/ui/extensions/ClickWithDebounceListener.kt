/*
 * Drops any click that arrives within debounceTimeMs of the last accepted click, and runs the
 * wrapped action only for clicks that pass.
 */
package ru.zenrolio.ui.extensions

import android.os.SystemClock
import android.view.View

class ClickWithDebounceListener(
    private val debounceTimeMs: Long = DEFAULT_DEBOUNCE_TIME_MS,
    private val onClickAction: (View) -> Unit,
) : View.OnClickListener {
    private var lastClickTime: Long = 0L

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()

        // With 500 ms, a tap at 1,300 ms after one accepted at 1,000 ms is ignored and does not
        // move lastClickTime.
        if (currentTime - lastClickTime >= debounceTimeMs) {
            lastClickTime = SystemClock.elapsedRealtime()
            onClickAction(v)
        }
    }

    companion object {
        const val DEFAULT_DEBOUNCE_TIME_MS = 500L
    }
}
