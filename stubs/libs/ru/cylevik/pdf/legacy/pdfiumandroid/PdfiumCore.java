// Stand-in for PdfiumAndroid's PdfiumCore (JNI over the native pdfium renderer, which is not here): it
// reads the page tree of the file (page count, MediaBox sizes, URI links) in plain Java and "renders" a
// page as a blank white sheet of the page's shape; drawing the page content needs the native renderer.
package ru.cylevik.pdf.legacy.pdfiumandroid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.cylevik.pdf.legacy.pdfiumandroid.util.Size;
import ru.cylevik.pdf.legacy.pdfiumandroid.util.SizeF;

public class PdfiumCore {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s*\\]");
    private static final Pattern URI = Pattern.compile("/URI\\s*\\(([^)]*)\\)");
    private static final float DEFAULT_WIDTH = 612f;
    private static final float DEFAULT_HEIGHT = 792f;

    private final int densityDpi;

    public PdfiumCore(Context context) {
        densityDpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd) throws IOException {
        return newDocument(fd, null);
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        try (FileInputStream input = new FileInputStream(fd.getFileDescriptor())) {
            return newDocument(readAll(input), password);
        }
    }

    public PdfDocument newDocument(byte[] data) throws IOException {
        return newDocument(data, null);
    }

    public PdfDocument newDocument(byte[] bytes, String password) throws IOException {
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("File is not a PDF document");
        }
        PdfDocument document = new PdfDocument();
        Matcher page = PAGE.matcher(text);
        float lastWidth = DEFAULT_WIDTH;
        float lastHeight = DEFAULT_HEIGHT;
        Matcher defaultBox = MEDIA_BOX.matcher(text);
        if (defaultBox.find()) {
            lastWidth = Float.parseFloat(defaultBox.group(3)) - Float.parseFloat(defaultBox.group(1));
            lastHeight = Float.parseFloat(defaultBox.group(4)) - Float.parseFloat(defaultBox.group(2));
        }
        while (page.find()) {
            int objectEnd = text.indexOf("endobj", page.end());
            String object = text.substring(page.start(), objectEnd < 0 ? text.length() : objectEnd);
            Matcher box = MEDIA_BOX.matcher(object);
            float width = lastWidth;
            float height = lastHeight;
            if (box.find()) {
                width = Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1));
                height = Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2));
            }
            document.pageSizes.add(new SizeF(width, height));
        }
        if (document.pageSizes.isEmpty()) {
            throw new IOException("PDF document has no pages");
        }
        Matcher uri = URI.matcher(text);
        while (uri.find()) {
            document.links.add(new PdfDocument.Link(new RectF(), null, uri.group(1)));
        }
        return document;
    }

    public int getPageCount(PdfDocument doc) {
        return doc.pageSizes.size();
    }

    public Size getPageSize(PdfDocument doc, int index) {
        SizeF size = doc.pageSizes.get(index);
        return new Size((int) (size.width * densityDpi / 72), (int) (size.height * densityDpi / 72));
    }

    public java.util.List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        return doc.links;
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        return pageIndex;
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY) {
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
    }

    public void closeDocument(PdfDocument doc) {
        doc.closed = true;
    }

    private static byte[] readAll(java.io.InputStream input) throws IOException {
        java.io.ByteArrayOutputStream output = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
        }
        return output.toByteArray();
    }
}
