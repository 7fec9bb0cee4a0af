/*
 * Forwards a clicked link string from a checkbox holder as a CheckboxLinkAction event, dropped if
 * no handler is set.
 */
package com.garbetix.form.adapter.delegate

internal class CheckboxLinkListener(
    private val holder: CheckboxDelegate.VH,
): Function1<String, Unit> {
    override fun invoke(link: String) {
        holder.eventHandler?.invoke(
            holder,
            CheckboxDelegate.CheckboxLinkAction(link))
    }
}
