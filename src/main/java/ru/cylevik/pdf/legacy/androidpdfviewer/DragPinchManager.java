/*
 * Turns touch gestures on a PDFView into movement: events reach the GestureDetector only while
 * enabled is true. Drags move the view and reload pages for the new offset, and confirmed single
 * taps are checked against page links.
 */
package ru.cylevik.pdf.legacy.androidpdfviewer;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Scrolls the view with drag gestures and hands link taps on, once a document is loaded.
 */
class DragPinchManager extends GestureDetector.SimpleOnGestureListener {
    public boolean enabled;
    private final PDFView pdfView;
    private final GestureDetector gestureDetector;

    DragPinchManager(PDFView pdfView) {
        this.pdfView = pdfView;
        this.gestureDetector = new GestureDetector(pdfView.getContext(), this);
    }

    boolean onTouchEvent(MotionEvent event) {
        return enabled && gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // The detector goes on to report the scrolls and taps of a gesture only if onDown returns
        // true.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Only y changes: a finger moving up gives a positive distanceY, which makes the offset
        // more negative and shows content further down; x is kept.
        pdfView.moveTo(pdfView.getCurrentXOffset(), pdfView.getCurrentYOffset() - distanceY, true);
        pdfView.loadPageByOffset();
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return pdfView.handleTap(e.getX(), e.getY());
    }
}
