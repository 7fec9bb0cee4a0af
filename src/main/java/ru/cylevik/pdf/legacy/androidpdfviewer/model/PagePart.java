package ru.cylevik.pdf.legacy.androidpdfviewer.model;

import android.graphics.Bitmap;

/**
 * One rendered page; cacheOrder orders the cache queues.
 */
public class PagePart {
    public final int page;
    public final Bitmap renderedBitmap;
    public int cacheOrder;

    public PagePart(int page, Bitmap renderedBitmap, int cacheOrder) {
        this.page = page;
        this.renderedBitmap = renderedBitmap;
        this.cacheOrder = cacheOrder;
    }
}
