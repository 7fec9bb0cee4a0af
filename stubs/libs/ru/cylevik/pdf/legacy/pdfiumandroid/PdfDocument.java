// Stand-in for the PdfiumAndroid document handle (a JNI wrapper over the native pdfium library, which is
// not here): the page count and page sizes read from the PDF file, plus its link annotations.
package ru.cylevik.pdf.legacy.pdfiumandroid;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import ru.cylevik.pdf.legacy.pdfiumandroid.util.SizeF;

public class PdfDocument {

    public static class Link {
        private final RectF bounds;
        private final Integer destPageIdx;
        private final String uri;

        public Link(RectF bounds, Integer destPageIdx, String uri) {
            this.bounds = bounds;
            this.destPageIdx = destPageIdx;
            this.uri = uri;
        }

        public RectF getBounds() {
            return bounds;
        }

        public Integer getDestPageIdx() {
            return destPageIdx;
        }

        public String getUri() {
            return uri;
        }
    }

    final List<SizeF> pageSizes = new ArrayList<>();
    final List<Link> links = new ArrayList<>();
    boolean closed;

    PdfDocument() {
    }
}
