/*
 * Fragment showing one PDF, with its title, export flag and source taken from the arguments
 * bundle. Once the view exists it passes them to the inherited isExportVisible, setTitle and
 * loadPdf.
 */
package ru.cylevik.pdf

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf

class PdfFragment : BasePdfFragment() {
    private val title by lazy { arguments?.getString(ARG_TITLE) }
    private val isExportable by lazy { arguments?.getBoolean(ARG_IS_EXPORTABLE) ?: false }
    private val source by lazy { arguments.getSource() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isExportVisible = isExportable
        setTitle(title ?: getString(R.string.pdf_screen_default_title))
        loadPdf(source)
    }

    companion object {
        private const val ARG_TITLE = "arg_pdf_screen_title"
        private const val ARG_IS_EXPORTABLE = "arg_is_pdf_exportable"

        /**
         * Builds the arguments the lazy fields read. A null title falls back to the default title
         * string resource.
         */
        fun newInstance(source: PdfSource, title: String? = null, exportable: Boolean = false) = PdfFragment().apply {
            arguments = bundleOf(ARG_TITLE to title, ARG_IS_EXPORTABLE to exportable).putSource(source)
        }
    }
}
