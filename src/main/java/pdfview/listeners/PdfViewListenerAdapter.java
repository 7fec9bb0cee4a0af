/*
 * Forwards the PDF loader's two outcomes to one PdfView. loadComplete passes the page count to the
 * static PdfView.notifyLoaded, and onError passes the throwable to PdfView.notifyLoadError, each
 * along with the view held by the adapter.
 */
package pdfview.listeners;

import ru.cylevik.pdf.legacy.androidpdfviewer.listener.OnErrorListener;
import ru.cylevik.pdf.legacy.androidpdfviewer.listener.OnLoadCompleteListener;
import ru.cylevik.pdf.view.PdfView;

public final class PdfViewListenerAdapter implements OnLoadCompleteListener, OnErrorListener {
    public final PdfView view;

    public PdfViewListenerAdapter(PdfView view) {
        this.view = view;
    }

    @Override
    public void loadComplete(int pageCount) {
        PdfView.notifyLoaded(view, pageCount);
    }

    @Override
    public void onError(Throwable t) {
        PdfView.notifyLoadError(view, t);
    }
}
