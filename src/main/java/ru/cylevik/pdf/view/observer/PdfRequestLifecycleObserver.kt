package ru.cylevik.pdf.view.observer

/**
 * Interface definition for callbacks to be invoked when loading given PDF.
 */
public interface PdfRequestLifecycleObserver {

    /**
     * Called before load is started.
     */
    public fun onLoadStarted()

    /**
     * Called after load is completed.
     */
    public fun onLoaded()

    /**
     * Called when exceptional situation occurred during loading.
     *
     * @param error that occurred.
     */
    public fun onError(error: Throwable)
}
