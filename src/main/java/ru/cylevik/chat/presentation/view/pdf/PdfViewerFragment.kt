/*
 * Shows a PDF screen on top of BasePdfFragment, taking its title, export flag and source from the
 * fragment arguments. The values are read lazily, so the arguments are first read in
 * onViewCreated, where they are applied before loading starts. The system back press and the chat
 * back-button hook both pop the navigation back stack.
 */
package ru.cylevik.chat.presentation.view.pdf

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import ru.cylevik.chat.R
import ru.cylevik.chat.core.ChatBackButtonListener
import ru.cylevik.pdf.BasePdfFragment
import ru.cylevik.pdf.PdfSource

class PdfViewerFragment : BasePdfFragment(), ChatBackButtonListener {

    /**
     * Null when the arguments or the key are missing; onViewCreated then falls back to the default
     * title string.
     */
    private val title by lazy {
        arguments?.getString(
            ARG_PDF_SCREEN_TITLE
        )
    }

    private val isExportable by lazy {
        // Both missing arguments and a missing key give false, so export stays off unless it is
        // asked for.
        arguments?.getBoolean(ARG_IS_PDF_EXPORTABLE) ?: false
    }

    private val source: PdfSource by lazy {
        arguments.getSource()
    }

    /**
     * Always reports the press as consumed after popping, so the caller does not handle it
     * further.
     */
    override fun consumeBackButton(): Boolean {
        findNavController().popBackStack()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
            }
        }
        // Bound to this fragment's lifecycle, so the callback is active only while the fragment is
        // started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.fitsSystemWindows = true
        isExportVisible = isExportable
        setTitle(title ?: getString(R.string.pdf_screen_default_title))

        loadPdf(source)
    }

    companion object {
        private const val ARG_PDF_SCREEN_TITLE = "arg_pdf_screen_title"
        private const val ARG_IS_PDF_EXPORTABLE = "arg_is_pdf_exportable"
    }
}
