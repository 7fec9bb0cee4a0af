// Stand-in for PdfiumAndroid's PdfiumCore (JNI over the native pdfium renderer, which is not here): it hands
// on to Apache PDFBox, a pure-Java PDF library, for the page count, page sizes, links and page rendering.
package ru.cylevik.pdf.legacy.pdfiumandroid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.action.PDAction;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ru.cylevik.pdf.legacy.pdfiumandroid.util.Size;

public class PdfiumCore {
    private final int densityDpi;

    public PdfiumCore(Context context) {
        densityDpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd) throws IOException {
        return newDocument(fd, null);
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        try (FileInputStream input = new FileInputStream(fd.getFileDescriptor())) {
            return newDocument(input.readAllBytes(), password);
        }
    }

    public PdfDocument newDocument(byte[] data) throws IOException {
        return newDocument(data, null);
    }

    public PdfDocument newDocument(byte[] bytes, String password) throws IOException {
        // A wrong or missing password fails here with PDFBox's InvalidPasswordException, not
        // PdfiumAndroid's PdfPasswordException.
        return new PdfDocument(Loader.loadPDF(bytes, password));
    }

    public int getPageCount(PdfDocument doc) {
        return doc.document.getNumberOfPages();
    }

    public Size getPageSize(PdfDocument doc, int index) {
        PDRectangle box = doc.document.getPage(index).getMediaBox();
        return new Size((int) (box.getWidth() * densityDpi / 72), (int) (box.getHeight() * densityDpi / 72));
    }

    /** The page's link annotations; bounds in page coordinates (left, top, right, bottom), as pdfium gives them. */
    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        List<PdfDocument.Link> links = new ArrayList<>();
        try {
            for (PDAnnotation annotation : doc.document.getPage(pageIndex).getAnnotations()) {
                if (!(annotation instanceof PDAnnotationLink)) {
                    continue;
                }
                PDAnnotationLink link = (PDAnnotationLink) annotation;
                PDAction action = link.getAction();
                PDDestination destination = action instanceof PDActionGoTo ? ((PDActionGoTo) action).getDestination() : link.getDestination();
                Integer page = destination instanceof PDPageDestination ? ((PDPageDestination) destination).retrievePageNumber() : null;
                String uri = action instanceof PDActionURI ? ((PDActionURI) action).getURI() : null;
                PDRectangle r = link.getRectangle();
                RectF bounds = r == null ? new RectF() : new RectF(r.getLowerLeftX(), r.getUpperRightY(), r.getUpperRightX(), r.getLowerLeftY());
                links.add(new PdfDocument.Link(bounds, page != null && page >= 0 ? page : null, uri));
            }
        } catch (IOException e) {
            return links;
        }
        return links;
    }

    /** Maps a rectangle in page coordinates onto the page drawn at startX/startY in sizeX x sizeY (rotate 0 only). */
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY,
                                 int rotate, RectF coords) {
        PDRectangle box = doc.document.getPage(pageIndex).getMediaBox();
        float scaleX = sizeX / box.getWidth();
        float scaleY = sizeY / box.getHeight();
        return new RectF(startX + (coords.left - box.getLowerLeftX()) * scaleX, startY + (box.getUpperRightY() - coords.top) * scaleY,
                startX + (coords.right - box.getLowerLeftX()) * scaleX, startY + (box.getUpperRightY() - coords.bottom) * scaleY);
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        // Nothing is opened here: the page index comes back as the handle, where pdfium returns a
        // native page pointer.
        return pageIndex;
    }

    /** Draws the page scaled to drawSizeX x drawSizeY at startX/startY into the bitmap. */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY) {
        PDRectangle box = doc.document.getPage(pageIndex).getMediaBox();
        // One scale for both axes keeps the page's shape, so a box of another shape is only partly
        // filled, where pdfium stretches the page to fill it.
        float scale = Math.min(drawSizeX / box.getWidth(), drawSizeY / box.getHeight());
        BufferedImage image;
        try {
            synchronized (doc) {
                image = doc.renderer.renderImage(pageIndex, scale);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The copy always starts at the rendered page's top-left corner; pdfium also takes a
        // negative startX or startY, drawing the page shifted and clipped to the bitmap, which
        // this stub does not.
        int width = Math.min(Math.min(image.getWidth(), drawSizeX), bitmap.getWidth() - startX);
        int height = Math.min(Math.min(image.getHeight(), drawSizeY), bitmap.getHeight() - startY);
        if (width <= 0 || height <= 0) {
            return;
        }
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        bitmap.setPixels(pixels, 0, width, startX, startY, width, height);
    }

    public void closeDocument(PdfDocument doc) {
        try {
            doc.document.close();
        } catch (IOException ignored) {
            // the document is let go either way
        }
    }
}
