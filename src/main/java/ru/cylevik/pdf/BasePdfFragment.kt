/*
 * Shows a PDF screen. When the view is created, it subscribes to a view model's state and event
 * streams, then draws the loading, error or loaded-file states into a toolbar, a progress bar and
 * a PdfView. The subscriptions live in a CompositeDisposable that onViewCreated creates and
 * onDestroyView disposes, so each view instance gets fresh subscriptions. Before Android Q, export
 * first asks for storage write permission and runs only if it is granted. Sources travel in a
 * Bundle as a Parcelable under one key.
 */
package ru.cylevik.pdf

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import io.reactivex.disposables.CompositeDisposable
import ru.cylevik.pdf.databinding.ViewPdfScreenBinding
import ru.cylevik.pdf.view.PdfView

@Suppress("TooManyFunctions")
public abstract class BasePdfFragment : Fragment(R.layout.view_pdf_screen) {

	private val viewBinding by viewBinding(ViewPdfScreenBinding::bind)
	private val viewModel: PdfViewModel by viewModels { viewModelFactory }

	/**
	 * Kept as a var because a disposed CompositeDisposable disposes anything added to it later, so
	 * onViewCreated must put in a new one.
	 */
	private var lifecycleDisposable = CompositeDisposable()
	public val pdfView: PdfView get() = viewBinding.pdfView

	/**
	 * Registered while the fragment is constructed, because activity result launchers must be
	 * registered before the fragment is started.
	 */
	private val permissionLauncher =
		registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
			if (isGranted) viewModel.export()
		}

	/**
	 * Lazy because requireContext only works once the fragment is attached; the viewModels
	 * delegate reads this on first access.
	 */
	public open val viewModelFactory: ViewModelProvider.Factory
		by lazy { PdfViewModelFactory(requireContext()) }

	/**
	 * Read on every showState call, so a change shows up only with the next emitted state.
	 */
	public var isExportVisible: Boolean = false

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		lifecycleDisposable = CompositeDisposable()

		with(viewBinding.toolbar) {
			inflateMenu(R.menu.pdf_menu)
			setOnMenuItemClickListener(::onMenuItemClick)
			setNavigationOnClickListener { onBackPressed() }
		}
		viewModel.observeState()
			.subscribe(::showState)
			.also(lifecycleDisposable::add)
		viewModel.observeEvents()
			.subscribe(::handleEvent)
			.also(lifecycleDisposable::add)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		lifecycleDisposable.dispose()
	}

	public open fun handleEvent(event: PdfScreenEvent) {
		when (event) {
			is PdfScreenEvent.Exported -> showToast(R.string.pdf_export_done)
			is PdfScreenEvent.ExportError -> showToast(R.string.pdf_export_error)
		}
	}

	public open fun showState(state: PdfViewState) {
		viewBinding.toolbar.menu.findItem(R.id.exportItem)
			.setVisible(state.isExportable && isExportVisible)
		// Precedence is error, then loading, then file; if none matches, only the menu item is
		// updated.
		when {
			state.error != null -> showError(state.error)
			state.isLoading -> showLoading()
			state.localFile != null -> {
				showContent()
				pdfView.load(state.localFile)
			}
		}
	}

	public open fun loadPdf(source: PdfSource) {
		viewModel.load(source)
	}

	public open fun onBackPressed() {
		requireActivity().onBackPressedDispatcher.onBackPressed()
	}

	public open fun onMenuItemClick(menuItem: MenuItem): Boolean {
		return when (menuItem.itemId) {
			// Runs the export flow and reports the click as handled.
			R.id.exportItem -> onExportClick().let { true }
			else -> false
		}
	}

	public open fun onExportClick() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
			permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
		} else {
			viewModel.export()
		}
	}

	public open fun showLoading() {
		viewBinding.progress.isVisible = true
	}

	public open fun showContent() {
		viewBinding.progress.isVisible = false
	}

	public open fun showError(error: Throwable) {
		viewBinding.progress.isVisible = false
		showToast(R.string.pdf_error_loading)
	}

	public open fun setTitle(title: String) {
		viewBinding.toolbar.title = title
	}

	private fun showToast(@StringRes textRes: Int) {
		Toast.makeText(context, textRes, Toast.LENGTH_SHORT).show()
	}

	// Android 13 added a type-safe getParcelable overload
	private inline fun <reified T : Parcelable> Bundle?.extractParcelable(key: String): T? {
		if (this == null) return null
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			getParcelable(key, T::class.java)
		} else {
			// The safe cast gives null instead of throwing when the stored value has another type.
			getParcelable(key) as? T
		}
	}

	public fun Bundle.putSource(source: PdfSource): Bundle =
		apply { putParcelable(ARG_SOURCE, source) }

	/**
	 * Throws IllegalArgumentException when the bundle is null or holds no source under the key.
	 */
	public fun Bundle?.getSource(): PdfSource =
		requireNotNull(extractParcelable<PdfSource>(ARG_SOURCE))

	public companion object {

		private const val ARG_SOURCE = "arg_pdf_source"
	}
}
