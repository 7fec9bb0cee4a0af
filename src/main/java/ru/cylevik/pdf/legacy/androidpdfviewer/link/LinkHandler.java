package ru.cylevik.pdf.legacy.androidpdfviewer.link;

import ru.cylevik.pdf.legacy.androidpdfviewer.model.LinkTapEvent;

public interface LinkHandler {
    void handleLinkEvent(LinkTapEvent event);
}
