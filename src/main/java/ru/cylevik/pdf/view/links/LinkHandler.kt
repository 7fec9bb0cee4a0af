package ru.cylevik.pdf.view.links

/**
 * Interface definition for callback for handling links inside PDF.
 */
public fun interface LinkHandler {

    /**
     * Call back for handling link inside PDF.
     *
     * @param url of link
     */
    public fun onLinkClicked(url: String)
}
