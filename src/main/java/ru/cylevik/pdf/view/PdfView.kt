/*
 * A FrameLayout that inflates a layout holding the inner PDFView and feeds it documents. Each load
 * overload ends in a PdfSource, which becomes either a RemoteSource backed by the current loader
 * or a UriSource. loadInternal tells observers that loading started, then configures the inner
 * view with the shared link handler and listener adapters. The inner view's load and error
 * callbacks come back through the companion's static functions, which pass them to every
 * registered observer.
 */
package ru.cylevik.pdf.view

import android.content.Context
import pdfview.listeners.PdfViewListenerAdapter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import java.io.File
import ru.cylevik.pdf.PdfSource
import ru.cylevik.pdf.R
import ru.cylevik.pdf.databinding.ViewPdfBinding
import ru.cylevik.pdf.legacy.androidpdfviewer.PDFView
import ru.cylevik.pdf.legacy.androidpdfviewer.source.DocumentSource
import ru.cylevik.pdf.legacy.androidpdfviewer.source.UriSource
import ru.cylevik.pdf.view.cache.NamedDocumentsPdfCache
import ru.cylevik.pdf.view.http.DefaultHttpClient
import ru.cylevik.pdf.view.internal.DocumentSourceFactory
import ru.cylevik.pdf.view.internal.LinkHandlerAdapter
import ru.cylevik.pdf.view.internal.RemoteSource
import ru.cylevik.pdf.view.links.DefaultLinkHandler
import ru.cylevik.pdf.view.links.LinkHandler
import ru.cylevik.pdf.view.loader.PdfLoader
import ru.cylevik.pdf.view.observer.PdfRequestLifecycleObserver

/**
 * A [View] implementation to preview PDF files.
 */
class PdfView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    //region Fields
    private val viewBinding = LayoutInflater.from(context)
        .inflate(R.layout.view_pdf, this, false)
        .also(::addView)
        .let(ViewPdfBinding::bind)

    /**
     * A HashSet, so adding the same observer twice keeps one entry, and the notification order is
     * unspecified. Its iterator is fail-fast, so observers must not add or remove observers from
     * inside a callback.
     */
    private val requestLifecycleObservers: MutableSet<PdfRequestLifecycleObserver> = HashSet()

    /**
     * Built once and passed to every load, so setLinkHandler affects later taps without reloading.
     * setLinkHandler replaces only viewLinkHandler; the fallback stays bound to the inner PDFView.
     */
    private val linkHandlerAdapter: LinkHandlerAdapter = run {
        val viewLinkHandler = DefaultLinkHandler(context)
        // The name is fully qualified because the links package DefaultLinkHandler is already
        // imported under the same simple name.
        val fallbackHandler = ru.cylevik.pdf.legacy.androidpdfviewer.link.DefaultLinkHandler(viewBinding.pdfView)
        LinkHandlerAdapter(viewLinkHandler, fallbackHandler)
    }

    /**
     * RemoteSource reads the loader when load runs, so setPdfLoader changes only loads started
     * after it.
     */
    private val sourceFactory = DocumentSourceFactory().apply {
        loader = PdfLoader(context, DefaultHttpClient(), NamedDocumentsPdfCache())
    }
    //endregion

    //region API methods
    /**
     * Load and display PDF from [url].
     */
    fun load(url: String) {
        load(PdfSource(url))
    }

    /**
     * Load and display PDF from [file].
     */
    fun load(file: File) {
        load(PdfSource(file))
    }

    /**
     * Load and display PDF from [source].
     */
    fun load(source: PdfSource) = with(source) {
        // A remote source goes through the loader and its NamedDocumentsPdfCache. A local one is
        // opened straight from the source's uri.
        val documentSource: DocumentSource = if (isRemote) {
            RemoteSource(source, sourceFactory.loader)
        } else {
            UriSource().apply { uri = source.uri }
        }
        loadInternal(documentSource)
    }

    private fun loadInternal(documentSource: DocumentSource) {
        // Runs synchronously on the caller's thread before the inner view starts, so observers see
        // onLoadStarted before any onLoaded or onError.
        for (observer in requestLifecycleObservers) {
            observer.onLoadStarted()
        }
        // Each load creates new listener adapters bound to this view, and both route back into the
        // companion's notify functions.
        viewBinding.pdfView
            .fromDocumentSource(documentSource)
            .linkHandler(linkHandlerAdapter)
            .onLoad(PdfViewListenerAdapter(this))
            .onError(PdfViewListenerAdapter(this))
            .load()
    }

    /**
     * Add [observer] to PDF request lifecycle callbacks.
     */
    fun addRequestLifecycleObserver(observer: PdfRequestLifecycleObserver) {
        requestLifecycleObservers.add(observer)
    }

    /**
     * Remove [observer] from PDF request lifecycle callbacks.
     */
    fun removeRequestLifecycleObserver(observer: PdfRequestLifecycleObserver) {
        requestLifecycleObservers.remove(observer)
    }

    fun setLinkHandler(linkHandler: LinkHandler?) {
        linkHandlerAdapter.viewLinkHandler = linkHandler
    }

    /**
     * Internal, so only this module can swap the loader, for example to use a different cache or
     * HTTP client.
     */
    internal fun setPdfLoader(pdfLoader: PdfLoader) {
        sourceFactory.loader = pdfLoader
    }
    //endregion

    //region Load callbacks
    /** Invoked after [PDFView] has loaded a file. */
    private fun notifyLoaded(pageCount: Int) {
        for (observer in requestLifecycleObservers) {
            observer.onLoaded()
        }
    }

    /** Invoked when an error occurs when loading a file. */
    private fun notifyLoadError(e: Throwable) {
        // Every observer receives the same Throwable that the inner view reported.
        for (observer in requestLifecycleObservers) {
            observer.onError(e)
        }
    }
    //endregion

    public companion object {
        /** Load callbacks of the inner [PDFView], handed on by [PdfViewListenerAdapter]. */
        @JvmStatic
        public fun notifyLoaded(view: PdfView, pageCount: Int): Unit = view.notifyLoaded(pageCount)

        /**
         * Called with the failing view's error and forwards it to that view's notifyLoadError.
         */
        @JvmStatic
        public fun notifyLoadError(view: PdfView, e: Throwable): Unit = view.notifyLoadError(e)
    }
}
