/*
 * Hosts a PDF viewer screen. After injection, it passes PdfArgs from the arguments bundle to
 * PdfViewModel and then asks the view model to load data. When screenData emits, the file goes to
 * pdfView. The progress view is shown first, and its visibility then follows errorData, which the
 * request observer sets to false once loading finishes. A load error and both back paths (the
 * toolbar button and system back) go through the view model's navigation delegate, and tapped
 * links open a WebView screen.
 */
package ru.zenrolio.pdf.impl.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.zenrolio.di.core.findDependencies
import ru.zenrolio.mvvm.core.observe
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.BackButtonListener
import ru.zenrolio.navigation.core.WebViewArgs
import ru.zenrolio.pdf.R
import ru.zenrolio.pdf.api.PdfArgs
import ru.zenrolio.pdf.api.PdfDeps
import ru.zenrolio.pdf.databinding.ScreenPdfBinding
import ru.zenrolio.pdf.impl.di.PdfComponentHolder
import ru.zenrolio.ui.R as Rui
import ru.zenrolio.ui.base.FitsSystemWindowsFragment
import ru.zenrolio.ui.extensions.setVisible
import ru.zenrolio.ui.extensions.setVisibleIf
import ru.zenrolio.ui.views.buttons.ButtonWithIconView
import ru.cylevik.pdf.view.links.LinkHandler
import ru.cylevik.pdf.view.observer.PdfRequestLifecycleObserver

class PdfFragment : FitsSystemWindowsFragment(R.layout.screen_pdf), BackButtonListener {

    companion object

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel by viewModels<PdfViewModel> { viewModelFactory }

    private val binding by viewBinding(ScreenPdfBinding::bind)
    private val progressLifecycleObserver by lazy { PdfProgressLifecycleObserver() }

    override fun onAttach(context: Context) {
        // Injection must come before any viewModel access, because the viewModels delegate reads
        // viewModelFactory and this method touches viewModel below.
        PdfComponentHolder.getOrCreate(findDependencies<PdfDeps>()).inject(this)
        super.onAttach(context)
        val args = arguments?.get("arguments")
        // A missing entry is tolerated and leaves pdfArgs unset, while a value of any other type
        // fails at once.
        if (args != null && args !is PdfArgs) {
            throw ClassCastException("Property for arguments has different class type")
        }
        args?.let { viewModel.pdfArgs = it }
    }

    override fun onDestroyView() {
        // Any exception from detaching the observer is swallowed so that super.onDestroyView is
        // always reached.
        try {
            binding.pdfView.removeRequestLifecycleObserver(progressLifecycleObserver)
        } catch (ignore: Exception) {
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.showLeftButton(
            ButtonWithIconView.Data(
                textButton = getString(Rui.string.toolbar_back_button),
                styleId = R.style.ButtonStyle_Secondary_DarkBlue,
                onButtonClicked = { viewModel.navigationDelegate.back() }
            )
        )

        // The observer is registered before onLoadData is called, so it is in place when the view
        // starts its request.
        binding.pdfView.addRequestLifecycleObserver(progressLifecycleObserver)
        binding.pdfView.setLinkHandler(PdfLinkHandler())
        observe(viewModel.screenData) {
            it?.let { data -> binding.pdfView.load(data.pdfFile) }
        }
        observe(viewModel.errorData) { hasError ->
            binding.progress.setVisibleIf(hasError)
        }
        // Progress is shown right away, before any request callback arrives.
        binding.progress.visibility = View.VISIBLE

        viewModel.onLoadData()
    }

    private inner class PdfProgressLifecycleObserver : PdfRequestLifecycleObserver {
        override fun onLoadStarted() {
            binding.progress.setVisible()
        }

        override fun onLoaded() {
            // Setting false here lets the errorData observer update the progress view after a
            // successful load.
            viewModel.errorData.setValue(false)
        }

        override fun onError(error: Throwable) {
            // A failed load leaves the screen instead of showing an error state.
            viewModel.navigationDelegate.back()
        }
    }

    private inner class PdfLinkHandler : LinkHandler {
        override fun onLinkClicked(url: String) {
            viewModel.navigationDelegate.navigateTo(
                AppScreen.WebView(
                    WebViewArgs(url, null)
                )
            )
        }
    }

    override fun consumeBackButton(): Boolean {
        viewModel.navigationDelegate.back()
        // Always returns true, because back navigation is fully handled by the navigation
        // delegate.
        return true
    }
}
