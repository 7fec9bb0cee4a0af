package com.garbetix.form.adapter.delegate

import com.garbetix.form.adapter.delegate.DescriptionDelegate2.DescriptionLinkAction
import com.garbetix.form.adapter.delegate.DescriptionDelegate2.DescriptionViewHolder

/**
 * Adapts the holder to a (String) -> Unit, turning every tapped link into a DescriptionLinkAction
 * event.
 */
internal class DescriptionLinkHandler(
    private val holder: DescriptionViewHolder,
) : (String) -> Unit {
    override fun invoke(link: String) {
        holder.dispatchEvent(DescriptionLinkAction(link))
    }
}
