/*
 * Shows a PDF as a vertical strip of pages. load decodes the document on a DecodingAsyncTask, and
 * loadPages queues a rendering task per page on renderingHandler. PageParts handed to
 * onBitmapRendered join cacheManager's activeParts, which onDraw paints at the current offsets and
 * zoom. Drags, jumpTo and zoomCenteredTo all move through moveTo, which clamps the vertical offset
 * to the document, and cacheManager.lock guards the part lists. recycle undoes a load and returns
 * the state to DEFAULT, and detaching also quits the render thread.
 */
package ru.cylevik.pdf.legacy.androidpdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.OverScroller;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;
import java.util.List;

import ru.cylevik.pdf.legacy.androidpdfviewer.link.DefaultLinkHandler;
import ru.cylevik.pdf.legacy.androidpdfviewer.link.LinkHandler;
import ru.cylevik.pdf.legacy.androidpdfviewer.listener.Callbacks;
import ru.cylevik.pdf.legacy.androidpdfviewer.listener.OnErrorListener;
import ru.cylevik.pdf.legacy.androidpdfviewer.listener.OnLoadCompleteListener;
import ru.cylevik.pdf.legacy.androidpdfviewer.model.LinkTapEvent;
import ru.cylevik.pdf.legacy.androidpdfviewer.model.PagePart;
import ru.cylevik.pdf.legacy.androidpdfviewer.scroll.ScrollHandle;
import ru.cylevik.pdf.legacy.androidpdfviewer.source.DocumentSource;
import ru.cylevik.pdf.legacy.androidpdfviewer.util.FitPolicy;
import ru.cylevik.pdf.legacy.pdfiumandroid.PdfDocument;
import ru.cylevik.pdf.legacy.pdfiumandroid.PdfiumCore;
import ru.cylevik.pdf.legacy.pdfiumandroid.util.SizeF;

/**
 * Shows the pages of a PDF document one under another; pages are rendered off the main thread and
 * scrolled with drag gestures.
 */
public class PDFView extends RelativeLayout {

    public enum State { DEFAULT, LOADED, SHOWN, ERROR }

    public State state = State.DEFAULT;
    public final Callbacks callbacks = new Callbacks();
    public PdfFile pdfFile;
    public HandlerThread renderingHandlerThread = new HandlerThread("PDF renderer");
    public RenderingHandler renderingHandler;
    public ScrollHandle scrollHandle;
    public boolean scrollHandleInitialized;
    public final DragPinchManager dragPinchManager;
    public int defaultPage;
    public boolean swipeVertical = true;
    public boolean autoSpacing;
    public boolean fitEachPage;

    final CacheManager cacheManager = new CacheManager();
    private final AnimationManager animationManager = new AnimationManager();
    private final PdfiumCore pdfiumCore;
    private DecodingAsyncTask decodingAsyncTask;
    private FitPolicy pageFitPolicy = FitPolicy.WIDTH;
    private int spacingPx;
    /**
     * These hold the screen position of the document's top-left corner in pixels; currentYOffset
     * stays between 0 at the top and minus the scrollable length, as moveTo clamps it.
     */
    private float currentXOffset;
    private float currentYOffset;
    /**
     * Scale applied to page sizes and offsets whenever they become pixels; recycle resets it to 1.
     */
    private float zoom = 1f;
    private int currentPage;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        // A ViewGroup skips onDraw by default, and the pages are painted in onDraw, so drawing has
        // to be switched on.
        setWillNotDraw(false);
        pdfiumCore = new PdfiumCore(context);
        dragPinchManager = new DragPinchManager(this);
        animationManager.pdfView = this;
        animationManager.scroller = new OverScroller(context);
    }

    public Configurator fromDocumentSource(DocumentSource documentSource) {
        return new Configurator(documentSource);
    }

    public FitPolicy getPageFitPolicy() {
        return pageFitPolicy;
    }

    public int getSpacingPx() {
        return spacingPx;
    }

    public float getCurrentXOffset() {
        return currentXOffset;
    }

    public float getCurrentYOffset() {
        return currentYOffset;
    }

    public ScrollHandle getScrollHandle() {
        return scrollHandle;
    }

    public int getPageCount() {
        return pdfFile == null ? 0 : pdfFile.pagesCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void jumpTo(int page) {
        if (pdfFile == null) {
            return;
        }
        // Clamps the page into range, e.g. 12 in a 10-page file becomes 9 and -3 becomes 0; with
        // no pages the result is still 0.
        int target = Math.max(0, Math.min(page, pdfFile.pagesCount - 1));
        // The page's offset times zoom, negated, brings its top to the view's top edge, unless
        // moveTo's clamp stops short at the document's end.
        moveTo(currentXOffset, -pdfFile.getPageOffset(target) * zoom, true);
        loadPageByOffset();
    }

    public void moveTo(float offsetX, float offsetY, boolean moveHandle) {
        float maxScroll = 0;
        if (pdfFile != null) {
            // maxScroll is how far the zoomed document reaches below the view. For example, length
            // 3000 at zoom 1.5 in a 1200 px view gives 3300, so the offset is held in [-3300, 0];
            // a document shorter than the view gives 0 and no scroll.
            maxScroll = Math.max(0, pdfFile.getDocLen() * zoom - getHeight());
        }
        currentXOffset = offsetX;
        currentYOffset = Math.max(-maxScroll, Math.min(0, offsetY));
        // The handle gets the scrolled fraction, e.g. 1650 / 3300 = 0.5; with maxScroll 0 the
        // handle is skipped, so there is no division by zero.
        if (moveHandle && scrollHandle != null && maxScroll > 0) {
            scrollHandle.setScroll(-currentYOffset / maxScroll);
        }
        invalidate();
    }

    public void loadPageByOffset() {
        if (pdfFile == null) {
            return;
        }
        // The top edge is turned back into unzoomed document units before looking the page up, so
        // the page found is right at any zoom.
        currentPage = pdfFile.getPageAtOffset(-currentYOffset / zoom);
        loadPages();
    }

    /**
     * Asks the rendering thread for every page that is not rendered yet.
     */
    public void loadPages() {
        if (pdfFile == null || renderingHandler == null) {
            return;
        }
        synchronized (cacheManager.lock) {
            for (int page = 0; page < pdfFile.pagesCount; page++) {
                // A page counts as rendered once it is in pageParts. It is added there inside the
                // lock before its task is queued, so repeated calls never queue a page twice. The
                // page number goes in as both task arguments.
                if (!isRendered(page)) {
                    cacheManager.pageParts.add(page);
                    renderingHandler.addRenderingTask(page, page);
                }
            }
        }
    }

    private boolean isRendered(int page) {
        return cacheManager.pageParts.contains(page);
    }

    public void performPageSnap() {
        jumpTo(currentPage);
    }

    public void zoomCenteredTo(float zoom, PointF pivot) {
        // The offsets are left as they are and passed through moveTo only to re-clamp them against
        // the document length at the new zoom, e.g. zooming out near the bottom pulls the offset
        // back up.
        this.zoom = zoom;
        moveTo(currentXOffset, currentYOffset, true);
    }

    public void onBitmapRendered(PagePart part) {
        // The first rendered part turns LOADED into SHOWN, which is what allows onDraw to paint
        // anything.
        if (state == State.LOADED) {
            state = State.SHOWN;
        }
        synchronized (cacheManager.lock) {
            cacheManager.activeParts.add(part);
        }
        cacheManager.trimCache();
        invalidate();
    }

    boolean handleTap(float x, float y) {
        if (pdfFile == null) {
            return false;
        }
        // Tap positions become document units by removing the scroll offset and dividing by zoom,
        // e.g. y 600 with offset -1000 at zoom 2 gives 800. Subtracting the page's offset then
        // makes them page-relative.
        int page = pdfFile.getPageAtOffset((y - currentYOffset) / zoom);
        float mappedX = (x - currentXOffset) / zoom;
        float mappedY = (y - currentYOffset) / zoom - pdfFile.getPageOffset(page);
        SizeF pageSize = pdfFile.getPageSize(page);
        List<PdfDocument.Link> links = pdfFile.getPageLinks(page);
        for (PdfDocument.Link link : links) {
            RectF bounds = link.getBounds();
            if (bounds == null) {
                continue;
            }
            // Link bounds are in page coordinates (points, y up): mapped onto the page as drawn, then sorted.
            RectF mapped = pdfFile.mapRectToDevice(page, 0, 0, (int) pageSize.width, (int) pageSize.height, bounds);
            // sort swaps edges so left is at most right and top at most bottom, since flipping the
            // y axis leaves them reversed and contains would then always be false.
            mapped.sort();
            if (mapped.contains(mappedX, mappedY)) {
                callbacks.callLinkHandler(new LinkTapEvent(link));
                return true;
            }
        }
        return false;
    }

    public void recycle() {
        animationManager.stopAnimation();
        if (decodingAsyncTask != null) {
            decodingAsyncTask.cancel(true);
        }
        if (renderingHandler != null) {
            renderingHandler.stop();
            renderingHandler.removeMessages(1);
        }
        synchronized (cacheManager.lock) {
            for (Object part : cacheManager.activeParts) {
                ((PagePart) part).renderedBitmap.recycle();
            }
            cacheManager.activeParts.clear();
            cacheManager.cachedParts.clear();
            cacheManager.pageParts.clear();
        }
        if (scrollHandle != null && scrollHandleInitialized) {
            scrollHandle.destroyLayout();
        }
        if (pdfFile != null) {
            pdfFile.dispose();
            pdfFile = null;
        }
        renderingHandler = null;
        scrollHandle = null;
        scrollHandleInitialized = false;
        currentXOffset = currentYOffset = 0;
        zoom = 1f;
        state = State.DEFAULT;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The document is released before the thread quits, and the thread is nulled so a later
        // load creates a new one.
        recycle();
        if (renderingHandlerThread != null) {
            renderingHandlerThread.quitSafely();
            renderingHandlerThread = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Drag handling goes first; the superclass sees the event only when the manager is
        // disabled or declines it.
        return dragPinchManager.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (state != State.SHOWN || pdfFile == null) {
            return;
        }
        canvas.drawColor(Color.LTGRAY);
        synchronized (cacheManager.lock) {
            for (Object item : cacheManager.activeParts) {
                PagePart part = (PagePart) item;
                SizeF size = pdfFile.getPageSize(part.page);
                // A page's top is its document offset times zoom plus the scroll offset, e.g.
                // offset 2000 at zoom 1.5 with currentYOffset -2500 lands at 500; the whole bitmap
                // is then stretched into that zoomed rectangle.
                float top = currentYOffset + pdfFile.getPageOffset(part.page) * zoom;
                Rect source = new Rect(0, 0, part.renderedBitmap.getWidth(), part.renderedBitmap.getHeight());
                RectF target = new RectF(currentXOffset, top, currentXOffset + size.width * zoom, top + size.height * zoom);
                canvas.drawBitmap(part.renderedBitmap, source, target, null);
            }
        }
    }

    private void load(DocumentSource docSource, String password) {
        // A view that has loaded before is torn down first, so the same view can show a new
        // document.
        if (state != State.DEFAULT) {
            recycle();
        }
        if (renderingHandlerThread == null) {
            renderingHandlerThread = new HandlerThread("PDF renderer");
        }
        decodingAsyncTask = new DecodingAsyncTask();
        // The task holds the view only weakly, so a running decode does not keep a discarded view
        // in memory.
        decodingAsyncTask.viewRef = new WeakReference<>(this);
        decodingAsyncTask.documentSource = docSource;
        decodingAsyncTask.password = password;
        decodingAsyncTask.pdfiumCore = pdfiumCore;
        decodingAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Collects the listeners of one load and starts it.
     */
    public class Configurator {
        private final DocumentSource documentSource;
        private LinkHandler linkHandler = new DefaultLinkHandler(PDFView.this);
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnErrorListener onErrorListener;
        private String password;

        Configurator(DocumentSource documentSource) {
            this.documentSource = documentSource;
        }

        public Configurator linkHandler(LinkHandler linkHandler) {
            this.linkHandler = linkHandler;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            // Unlike the other options, defaultPage is written to the view at once, even if load
            // is never called.
            PDFView.this.defaultPage = defaultPage;
            return this;
        }

        public void load() {
            // Listeners reach the shared callbacks only here, replacing those of any earlier load.
            // Any option left unset is stored as null, except the link handler, which keeps its
            // default.
            callbacks.onLoadCompleteListener = onLoadCompleteListener;
            callbacks.onErrorListener = onErrorListener;
            callbacks.linkHandler = linkHandler;
            PDFView.this.load(documentSource, password);
        }
    }
}
