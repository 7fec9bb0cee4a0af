package ru.cylevik.pdf.legacy.androidpdfviewer.scroll;

import ru.cylevik.pdf.legacy.androidpdfviewer.PDFView;

public interface ScrollHandle {
    void setupLayout(PDFView pdfView);

    void destroyLayout();

    void setScroll(float position);

    void hide();

    void show();
}
