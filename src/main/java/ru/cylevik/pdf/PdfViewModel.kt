/*
 * Keeps screen state in a behavior subject and one-off export events in a publish subject, and
 * delivers both on the main thread. load marks the state loading, then stores the local file or
 * the error. export copies that file and emits the outcome as an event. Both subscriptions are
 * disposed when the model is cleared.
 */
package ru.cylevik.pdf

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import ru.cylevik.pdf.view.exporter.RxFileExporter
import ru.cylevik.pdf.view.loader.RxPdfLoader

internal class PdfViewModel(
    private val pdfLoader: RxPdfLoader,
    private val fileExporter: RxFileExporter,
    initialViewState: PdfViewState = PdfViewState(),
) : ViewModel() {
    private val stateSubject = BehaviorSubject
        .createDefault(initialViewState)

    private val eventSubject = PublishSubject
        .create<PdfScreenEvent>()

    /**
     * These start already disposed, so load and onCleared can dispose them without a null check.
     */
    private var loadDisposable: Disposable = Disposables.disposed()
    private var copyDisposable: Disposable = Disposables.disposed()

    fun load(source: PdfSource) {
        // Cancels the previous load so a late result for an older source cannot overwrite the
        // state.
        loadDisposable.dispose()
        loadDisposable = pdfLoader
            .load(source)
            .doOnSubscribe {
                state = state.copy(
                    source = source,
                    isLoading = true,
                    error = null
                )
            }
            .subscribe(
                {
                    state = state.copy(
                        isLoading = false,
                        localFile = it
                    )
                },
                {
                    state = state.copy(
                        isLoading = false,
                        error = it,
                    )
                },
            )
    }

    fun export() {
        // Does nothing until a load has produced a local file.
        val file = state.localFile ?: return
        copyDisposable = fileExporter
            .export(file)
            .subscribe(
                { eventSubject.onNext(PdfScreenEvent.Exported) },
                { eventSubject.onNext(PdfScreenEvent.ExportError(it)) }
            )
    }

    public override fun onCleared() {
        loadDisposable.dispose()
        copyDisposable.dispose()
    }

    fun observeState(): Observable<PdfViewState> = stateSubject
        .hide()
        .observeOn(AndroidSchedulers.mainThread())

    fun observeEvents(): Observable<PdfScreenEvent> = eventSubject
        .hide()
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Every assignment is pushed to state observers. The getter never sees null because the
     * subject starts with a default.
     */
    private var state: PdfViewState
        get() = requireNotNull(stateSubject.value)

        set(value) {
            stateSubject.onNext(value)
        }
}
