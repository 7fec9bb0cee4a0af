/*
 * Wraps a FileExporter in a Completable that runs the export on the IO scheduler.
 */
package ru.cylevik.pdf.view.exporter

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.io.File

class RxFileExporter(
    private val delegate: FileExporter
) {

    fun export(file: File): Completable {
        // fromAction defers the copy until subscription, repeats it for each subscriber, and
        // reports thrown exceptions through onError.
        return Completable.fromAction { delegate.export(file) }
            .subscribeOn(Schedulers.io())
    }
}
