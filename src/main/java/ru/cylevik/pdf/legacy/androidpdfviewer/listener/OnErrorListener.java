package ru.cylevik.pdf.legacy.androidpdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
