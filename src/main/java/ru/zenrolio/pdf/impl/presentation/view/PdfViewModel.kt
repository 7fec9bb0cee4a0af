/*
 * Loads the PDF named by pdfArgs in viewModelScope and hands the outcome to the screen. A
 * successful load is published through screenData, and any failure sends navigation back to root.
 * pdfArgs must be assigned before onLoadData is called.
 */
package ru.zenrolio.pdf.impl.presentation.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.extensions.core.openPinCodeOnUnauthorized
import ru.zenrolio.logs.core.PartialLogger
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.pdf.api.PdfArgs
import ru.zenrolio.pdf.impl.domain.PdfInteractor
import ru.zenrolio.pdf.impl.presentation.model.PdfScreenData
import ru.zenrolio.resources.ResourcesProvider
import javax.inject.Inject

/**
 * View Model for Pdf Screen
 */
internal class PdfViewModel @Inject constructor(
    private val pdfInteractor: PdfInteractor,
    val navigationDelegate: NavigationDelegate,
    private val resourcesProvider: ResourcesProvider,
    private val dispatchers: DispatchersContainer,
    private val logger: PartialLogger
) : ViewModel() {
    /**
     * Must be set by the screen before onLoadData, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pdfArgs: PdfArgs

    val screenData = LiveDataCreator<PdfScreenData?>(MutableLiveData())

    val errorData = LiveDataCreator<Boolean>(MutableLiveData())

    fun onLoadData() {
        pdfArgs.let { arguments ->
            viewModelScope.launch {
                // runCatching turns any exception from loadPdf into a failed Result, so the
                // coroutine does not crash and the failure branch below runs instead.
                val result = runCatching { pdfInteractor.loadPdf(arguments.pdfUrl) }
                // The same result goes through the unauthorized check first and then still reaches
                // onSuccess or onFailure, so an unauthorized failure also pops to root.
                result.openPinCodeOnUnauthorized(navigationDelegate)
                result.onSuccess { file ->
                    withContext(dispatchers.mainDispatcher) {
                        // LiveData is updated on the main dispatcher, whatever thread loadPdf
                        // resumed on.
                        screenData.setValue(PdfScreenData(file))
                    }
                }.onFailure {
                    withContext(dispatchers.mainDispatcher) {
                        // Any load failure leaves the PDF screen by returning to the root
                        // destination.
                        navigationDelegate.popToRoot()
                    }
                }
            }
        }
    }
}
