package ru.cylevik.pdf.legacy.androidpdfviewer.link;

import android.content.Intent;
import android.net.Uri;

import ru.cylevik.pdf.legacy.androidpdfviewer.PDFView;
import ru.cylevik.pdf.legacy.androidpdfviewer.model.LinkTapEvent;

/**
 * Opens uri links in another app and jumps to the page of in-document links.
 */
public class DefaultLinkHandler implements LinkHandler {

    private final PDFView pdfView;

    public DefaultLinkHandler(PDFView pdfView) {
        this.pdfView = pdfView;
    }

    @Override
    public void handleLinkEvent(LinkTapEvent event) {
        String uri = event.getLink().getUri();
        Integer page = event.getLink().getDestPageIdx();
        if (uri != null && !uri.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            if (intent.resolveActivity(pdfView.getContext().getPackageManager()) != null) {
                pdfView.getContext().startActivity(intent);
            }
        } else if (page != null) {
            pdfView.jumpTo(page);
        }
    }
}
