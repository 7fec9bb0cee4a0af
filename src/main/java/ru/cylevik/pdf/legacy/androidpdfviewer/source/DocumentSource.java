package ru.cylevik.pdf.legacy.androidpdfviewer.source;

import android.content.Context;

import java.io.IOException;

import ru.cylevik.pdf.legacy.pdfiumandroid.PdfDocument;
import ru.cylevik.pdf.legacy.pdfiumandroid.PdfiumCore;

/**
 * Where a document comes from; it is opened off the main thread by the decoding task.
 */
public interface DocumentSource {
    PdfDocument createDocument(Context context, PdfiumCore core, String password) throws IOException;
}
