package com.garbetix.form.adapter.delegate

import android.view.View
import androidx.core.view.isVisible

class CardClickListener(
    private val holder: ExternalCardDelegate.VH,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Action 0 swaps the main group for the secret group, 1 resets the holder, and any other
        // value dispatches EmptyMarker.
        when (action) {
            0 -> {
                with(holder.binding) {
                    mainGroup.isVisible = false
                    secretGroup.isVisible = true
                    // The CVC field takes focus only if the expiry field does not already hold it.
                    if (!expiryInput.hasFocus()) {
                        cvvInput.requestFocus()
                    }
                }
            }
            1 -> {
                holder.resetState()
            }
            else -> {
                holder.dispatchEvent(ExternalCardDelegate.EmptyMarker)
            }
        }
    }
}
