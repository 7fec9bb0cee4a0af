/*
 * View binding whose layout root is itself the PDF view. bind() casts the given root, so rootView
 * and pdfView always point to the same object.
 */
package ru.cylevik.pdf.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import ru.cylevik.pdf.R;
import ru.cylevik.pdf.legacy.androidpdfviewer.PDFView;

public final class ViewPdfBinding implements ViewBinding {
    public final PDFView rootView;
    public final PDFView pdfView;

    public ViewPdfBinding(PDFView rootView, PDFView pdfView) {
        this.rootView = rootView;
        this.pdfView = pdfView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * A null root throws NullPointerException with message "rootView"; a root that is not a
     * PDFView throws ClassCastException.
     */
    public static ViewPdfBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        PDFView pdfView = (PDFView) rootView;
        return new ViewPdfBinding(pdfView, pdfView);
    }
}
