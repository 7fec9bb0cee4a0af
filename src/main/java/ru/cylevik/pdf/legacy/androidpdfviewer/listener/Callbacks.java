package ru.cylevik.pdf.legacy.androidpdfviewer.listener;

import ru.cylevik.pdf.legacy.androidpdfviewer.link.LinkHandler;
import ru.cylevik.pdf.legacy.androidpdfviewer.model.LinkTapEvent;

/**
 * The listeners of one load request.
 */
public class Callbacks {
    public OnLoadCompleteListener onLoadCompleteListener;
    public OnErrorListener onErrorListener;
    public LinkHandler linkHandler;

    public void callLinkHandler(LinkTapEvent event) {
        if (linkHandler != null) {
            linkHandler.handleLinkEvent(event);
        }
    }
}
