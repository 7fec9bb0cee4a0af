package ru.cylevik.pdf.legacy.androidpdfviewer;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import ru.cylevik.pdf.legacy.androidpdfviewer.model.PagePart;
import ru.cylevik.pdf.legacy.pdfiumandroid.util.SizeF;

/**
 * Renders pages on the rendering thread and hands the bitmaps to the view on the main thread.
 */
class RenderingHandler extends Handler {
    private static final int MSG_RENDER_TASK = 1;
    private static final int MAX_SIDE = 2048;

    public RectF renderBounds;
    public Rect roundedRenderBounds;
    public Matrix renderMatrix;
    public PDFView pdfView;
    public boolean running;

    RenderingHandler(Looper looper) {
        super(looper);
    }

    void addRenderingTask(int page, int cacheOrder) {
        sendMessage(obtainMessage(MSG_RENDER_TASK, page, cacheOrder));
    }

    @Override
    public void handleMessage(Message message) {
        PDFView view = pdfView;
        PdfFile pdfFile = view != null ? view.pdfFile : null;
        if (!running || pdfFile == null) {
            return;
        }
        SizeF size = pdfFile.getPageSize(message.arg1);
        float scale = Math.min(1f, MAX_SIDE / Math.max(1f, Math.max(size.width, size.height)));
        int width = Math.max(1, Math.round(size.width * scale));
        int height = Math.max(1, Math.round(size.height * scale));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        pdfFile.renderPageBitmap(bitmap, message.arg1);
        final PagePart part = new PagePart(message.arg1, bitmap, message.arg2);
        view.post(() -> {
            if (running) {
                view.onBitmapRendered(part);
            } else {
                part.renderedBitmap.recycle();
            }
        });
    }

    void stop() {
        running = false;
    }
}
