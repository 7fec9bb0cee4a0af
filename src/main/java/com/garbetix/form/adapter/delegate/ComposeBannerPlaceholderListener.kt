/*
 * Reports a banner close click from a Compose holder as the BannerPlaceholder event, when the
 * holder has a handler.
 */
package com.garbetix.form.adapter.delegate

import com.garbetix.form.BannerDelegate

internal class ComposeBannerPlaceholderListener(
    private val holder: ComposeDelegate.VH,
): Function0<Unit> {
    override fun invoke() {
        holder.eventHandler?.invoke(holder, BannerDelegate.BannerPlaceholder)
    }
}
