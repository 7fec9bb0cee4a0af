package ru.cylevik.pdf.legacy.androidpdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
