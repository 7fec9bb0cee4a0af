/*
 * Wraps a description holder as a (String) -> Unit, so each clicked link becomes a
 * DescriptionLinkAction dispatched through that holder.
 */
package com.garbetix.form.adapter.delegate

import com.garbetix.form.adapter.delegate.DescriptionDelegate.DescriptionLinkAction
import com.garbetix.form.adapter.delegate.DescriptionDelegate.VH

internal class DescriptionLinkHandler(
    private val holder: VH,
) : (String) -> Unit {
    override fun invoke(link: String) {
        holder.dispatchEvent(DescriptionLinkAction(link))
    }
}
