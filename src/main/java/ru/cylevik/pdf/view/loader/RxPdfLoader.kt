/*
 * Wraps PdfLoader's blocking load in an RxJava Single that resolves the file on the io scheduler.
 */
package ru.cylevik.pdf.view.loader

import android.content.Context
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import ru.cylevik.pdf.PdfSource
import ru.cylevik.pdf.view.cache.PdfCache
import ru.cylevik.pdf.view.http.HttpClient

internal class RxPdfLoader(
    private val delegate: PdfLoader,
) {

    constructor(
        context: Context,
        httpClient: HttpClient,
        cache: PdfCache,
    ) : this(
        delegate = PdfLoader(context, httpClient, cache),
    )

    /**
     * Work is deferred until subscription, each subscription runs load again, and any exception
     * reaches subscribers as onError.
     */
    fun load(source: PdfSource): Single<File> =
        Single
            .fromCallable { delegate.load(source) }
            .subscribeOn(Schedulers.io())
}
