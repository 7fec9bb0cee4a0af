/*
 * Routes legacy link-tap events to the view's LinkHandler, and falls back to the legacy default
 * handler.
 */
package ru.cylevik.pdf.view.internal

import ru.cylevik.pdf.legacy.androidpdfviewer.model.LinkTapEvent
import ru.cylevik.pdf.view.links.DefaultLinkHandler
import ru.cylevik.pdf.view.links.LinkHandler

internal class LinkHandlerAdapter(
    viewLinkHandler: DefaultLinkHandler?,
    fallbackHandler: LegacyDefaultLinkHandler
) : LegacyLinkHandler {

    var viewLinkHandler: LinkHandler? = viewLinkHandler

    private val fallbackHandler: LegacyLinkHandler = fallbackHandler

    override fun handleLinkEvent(event: LinkTapEvent) {
        val handler = viewLinkHandler
        val link = event.link?.uri
        // A tap goes to the view handler only when it has a non-empty URI and a handler is set;
        // taps without a URI, or taps after viewLinkHandler is cleared to null, go to the
        // fallback.
        if (!link.isNullOrEmpty() && handler != null) {
            handler.onLinkClicked(link)
        } else {
            fallbackHandler.handleLinkEvent(event)
        }
    }
}
