package ru.cylevik.pdf.legacy.androidpdfviewer.model;

import ru.cylevik.pdf.legacy.pdfiumandroid.PdfDocument;

/**
 * A tap on a link of the shown document.
 */
public class LinkTapEvent {
    private final PdfDocument.Link link;

    public LinkTapEvent(PdfDocument.Link link) {
        this.link = link;
    }

    public PdfDocument.Link getLink() {
        return link;
    }
}
