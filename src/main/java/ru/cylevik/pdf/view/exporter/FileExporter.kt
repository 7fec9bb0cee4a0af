/*
 * Copies a file to an export destination synchronously, and RxFileExporter moves this work off the
 * caller's thread.
 */
package ru.cylevik.pdf.view.exporter

import java.io.File

interface FileExporter {
    fun export(file: File)
}
