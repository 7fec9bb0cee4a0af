package ru.cylevik.pdf.legacy.androidpdfviewer.source;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import ru.cylevik.pdf.legacy.pdfiumandroid.PdfDocument;
import ru.cylevik.pdf.legacy.pdfiumandroid.PdfiumCore;

public class FileSource implements DocumentSource {

    private final File file;

    public FileSource(File file) {
        this.file = file;
    }

    @Override
    public PdfDocument createDocument(Context context, PdfiumCore core, String password) throws IOException {
        return core.newDocument(java.nio.file.Files.readAllBytes(file.toPath()), password);
    }
}
