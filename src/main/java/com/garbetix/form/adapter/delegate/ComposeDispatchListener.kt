/*
 * Sends a Compose row click through the standard holder dispatch, which delivers a DefaultEvent to
 * the holder's handler.
 */
package com.garbetix.form.adapter.delegate

import com.garbetix.form.adapter.DelegateBaseAdapter

internal class ComposeDispatchListener(
    val holder: ComposeDelegate.VH,
): Function0<Unit> {
    override fun invoke() {
        DelegateBaseAdapter.VH.dispatchEvent(holder)
    }
}
