/*
 * Loads a PDF document off the main thread and builds a PdfFile from the view's layout settings at
 * that moment. On the main thread, onPostExecute then either puts the view in an error state and
 * reports the error, or installs the file, starts rendering and notifies listeners. The
 * constructor sets nothing, so the caller fills in viewRef, pdfiumCore, password, documentSource
 * and userPages before execute().
 */
package ru.cylevik.pdf.legacy.androidpdfviewer;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

import ru.cylevik.pdf.legacy.androidpdfviewer.listener.Callbacks;
import ru.cylevik.pdf.legacy.androidpdfviewer.listener.OnErrorListener;
import ru.cylevik.pdf.legacy.androidpdfviewer.listener.OnLoadCompleteListener;
import ru.cylevik.pdf.legacy.androidpdfviewer.scroll.ScrollHandle;
import ru.cylevik.pdf.legacy.androidpdfviewer.source.DocumentSource;
import ru.cylevik.pdf.legacy.pdfiumandroid.PdfDocument;
import ru.cylevik.pdf.legacy.pdfiumandroid.PdfiumCore;
import ru.cylevik.pdf.legacy.pdfiumandroid.util.Size;

class DecodingAsyncTask extends AsyncTask<Void, Void, Throwable> {

    /**
     * Set by onCancelled; onPostExecute skips the success path when it is true.
     */
    public boolean cancelled;

    /**
     * Weak, so a pending decode does not keep a discarded view alive; each phase returns early if
     * the view is gone.
     */
    public WeakReference<PDFView> viewRef;

    public PdfiumCore pdfiumCore;

    public String password;

    public DocumentSource documentSource;

    /**
     * Passed unchanged to PdfFile.
     */
    public int[] userPages;

    /**
     * Written in doInBackground and read in onPostExecute; AsyncTask makes the background write
     * visible to the main thread.
     */
    public PdfFile pdfFile;

    public DecodingAsyncTask() {
    }

    @Override // android.os.AsyncTask
    public final Throwable doInBackground(Void... params) {
        try {
            PDFView pDFView = this.viewRef.get();
            if (pDFView != null) {
                PdfDocument document = this.documentSource.createDocument(pDFView.getContext(), this.pdfiumCore, this.password);
                // The view's current width and height serve as the viewport size, so a view not
                // yet laid out passes its current size, possibly zero.
                this.pdfFile = new PdfFile(this.pdfiumCore, document, pDFView.getPageFitPolicy(), new Size(pDFView.getWidth(), pDFView.getHeight()), this.userPages, pDFView.swipeVertical, pDFView.getSpacingPx(), pDFView.autoSpacing, pDFView.fitEachPage);
                return null;
            }
            // The view was collected; onPostExecute will find it gone too, so this error reaches
            // no listener.
            return new NullPointerException("pdfView == null");
        } catch (Throwable th) {
            return th;
        }
    }

    @Override // android.os.AsyncTask
    public final void onCancelled() {
        this.cancelled = true;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Throwable error) {
        PDFView pDFView = this.viewRef.get();
        if (pDFView != null) {
            // Errors take priority over cancellation; the view is marked ERROR, recycled and
            // redrawn.
            if (error != null) {
                pDFView.state = PDFView.State.ERROR;
                // The listener is read before recycle() but called after it, so it sees the view
                // already recycled and invalidated.
                OnErrorListener onErrorListener = pDFView.callbacks.onErrorListener;
                pDFView.recycle();
                pDFView.invalidate();
                if (onErrorListener != null) {
                    onErrorListener.onError(error);
                }
            } else if (!this.cancelled) {
                PdfFile pdfFile = this.pdfFile;
                pDFView.state = PDFView.State.LOADED;
                pDFView.pdfFile = pdfFile;
                // The rendering thread is started only if it is not running; getLooper() then
                // waits until its looper is ready.
                if (!pDFView.renderingHandlerThread.isAlive()) {
                    pDFView.renderingHandlerThread.start();
                }
                // The handler gets its work buffers and view here, since it is built from the
                // looper alone.
                RenderingHandler renderingHandler = new RenderingHandler(pDFView.renderingHandlerThread.getLooper());
                renderingHandler.renderBounds = new RectF();
                renderingHandler.roundedRenderBounds = new Rect();
                renderingHandler.renderMatrix = new Matrix();
                renderingHandler.pdfView = pDFView;
                pDFView.renderingHandler = renderingHandler;
                // Marked running only after the handler is installed on the view.
                renderingHandler.running = true;
                ScrollHandle scrollHandle = pDFView.scrollHandle;
                // scrollHandleInitialized is set only when a scroll handle was supplied.
                if (scrollHandle != null) {
                    scrollHandle.setupLayout(pDFView);
                    pDFView.scrollHandleInitialized = true;
                }
                // Gestures are enabled only after the document is loaded.
                pDFView.dragPinchManager.enabled = true;
                Callbacks callbacks = pDFView.callbacks;
                int pagesCount = pdfFile.pagesCount;
                OnLoadCompleteListener onLoadCompleteListener = callbacks.onLoadCompleteListener;
                if (onLoadCompleteListener != null) {
                    // The load listener receives the page count before the initial jump.
                    onLoadCompleteListener.loadComplete(pagesCount);
                }

                // Jumping to the default page comes last, after rendering and gestures are ready.
                pDFView.jumpTo(pDFView.defaultPage);
            }
        }
    }
}
