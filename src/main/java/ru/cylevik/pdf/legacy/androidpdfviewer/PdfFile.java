package ru.cylevik.pdf.legacy.androidpdfviewer;

import android.graphics.Bitmap;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import ru.cylevik.pdf.legacy.androidpdfviewer.util.FitPolicy;
import ru.cylevik.pdf.legacy.pdfiumandroid.PdfDocument;
import ru.cylevik.pdf.legacy.pdfiumandroid.PdfiumCore;
import ru.cylevik.pdf.legacy.pdfiumandroid.util.Size;
import ru.cylevik.pdf.legacy.pdfiumandroid.util.SizeF;

/**
 * An opened document with its pages fitted to the view: sizes, offsets and rendering.
 */
class PdfFile {
    public final int pagesCount;
    private final PdfiumCore pdfiumCore;
    private final PdfDocument pdfDocument;
    private final int[] originalUserPages;
    private final boolean isVertical;
    private final int spacingPx;
    private final List<SizeF> pageSizes = new ArrayList<>();
    private float documentLength;

    PdfFile(PdfiumCore pdfiumCore, PdfDocument pdfDocument, FitPolicy pageFitPolicy, Size viewSize, int[] originalUserPages,
            boolean isVertical, int spacing, boolean autoSpacing, boolean fitEachPage) {
        this.pdfiumCore = pdfiumCore;
        this.pdfDocument = pdfDocument;
        this.originalUserPages = originalUserPages;
        this.isVertical = isVertical;
        this.spacingPx = spacing;
        this.pagesCount = originalUserPages != null ? originalUserPages.length : pdfiumCore.getPageCount(pdfDocument);
        for (int i = 0; i < pagesCount; i++) {
            Size original = pdfiumCore.getPageSize(pdfDocument, documentPage(i));
            float width = viewSize.width > 0 ? viewSize.width : original.width;
            float ratio = original.width > 0 ? width / original.width : 1f;
            if (pageFitPolicy == FitPolicy.HEIGHT && viewSize.height > 0 && original.height > 0) {
                ratio = (float) viewSize.height / original.height;
                width = original.width * ratio;
            }
            SizeF size = new SizeF(width, original.height * ratio);
            pageSizes.add(size);
            documentLength += (isVertical ? size.height : size.width) + (i > 0 ? spacingPx : 0);
        }
    }

    int documentPage(int userPage) {
        return originalUserPages != null ? originalUserPages[userPage] : userPage;
    }

    SizeF getPageSize(int pageIndex) {
        return pageSizes.get(pageIndex);
    }

    float getPageOffset(int pageIndex) {
        float offset = 0;
        for (int i = 0; i < pageIndex; i++) {
            SizeF size = pageSizes.get(i);
            offset += (isVertical ? size.height : size.width) + spacingPx;
        }
        return offset;
    }

    int getPageAtOffset(float offset) {
        for (int i = 0; i < pagesCount; i++) {
            if (offset < getPageOffset(i + 1)) {
                return i;
            }
        }
        return pagesCount - 1;
    }

    float getDocLen() {
        return documentLength;
    }

    List<PdfDocument.Link> getPageLinks(int pageIndex) {
        return pdfiumCore.getPageLinks(pdfDocument, documentPage(pageIndex));
    }

    RectF mapRectToDevice(int pageIndex, int startX, int startY, int sizeX, int sizeY, RectF rect) {
        return pdfiumCore.mapRectToDevice(pdfDocument, documentPage(pageIndex), startX, startY, sizeX, sizeY, 0, rect);
    }

    void renderPageBitmap(Bitmap bitmap, int pageIndex) {
        pdfiumCore.openPage(pdfDocument, documentPage(pageIndex));
        pdfiumCore.renderPageBitmap(pdfDocument, bitmap, documentPage(pageIndex), 0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    void dispose() {
        pdfiumCore.closeDocument(pdfDocument);
    }
}
