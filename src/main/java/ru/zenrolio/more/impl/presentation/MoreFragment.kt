/*
 * Shows the "more" screen: a toolbar, a list of rows, version and info texts, and a logout button
 * that asks for confirmation first. Dependencies are injected in onAttach, so the view model,
 * built lazily from the injected factory, is ready by onViewCreated. onViewCreated wires the
 * views, subscribes showScreenData to the view model's data and then asks it to load. Each emitted
 * MoreScreenData replaces the list and the texts.
 */
package ru.zenrolio.more.impl.presentation

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.zenrolio.di.core.findDependencies
import ru.zenrolio.list.core.adapter.DelegateListAdapter
import ru.zenrolio.list.core.diffutil.helper.DiffUtilHelper
import ru.zenrolio.more.R
import ru.zenrolio.more.api.MoreDeps
import ru.zenrolio.more.databinding.ScreenMoreBinding
import ru.zenrolio.more.impl.di.MoreComponentHolder
import ru.zenrolio.more.impl.presentation.delegates.MoreInfoItemDelegate
import ru.zenrolio.mvvm.core.observe
import ru.zenrolio.ui.base.FitsSystemWindowsFragment
import ru.zenrolio.ui.extensions.setVisibleIf

class MoreFragment : FitsSystemWindowsFragment(R.layout.screen_more) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access, so reading it before the injection in onAttach would fail on
     * the uninitialized lateinit factory.
     */
    private val viewModel: MoreViewModel by viewModels { viewModelFactory }

    private val binding by viewBinding(ScreenMoreBinding::bind)
    /**
     * Created with the fragment rather than with its view, so one adapter outlives each view; it
     * renders rows through MoreInfoItemDelegate only.
     */
    private val adapter = DelegateListAdapter(
        DiffUtilHelper.global,
        MoreInfoItemDelegate(),
    )

    override fun onAttach(context: Context) {
        // Fills viewModelFactory, building the component from the MoreDeps that findDependencies
        // locates.
        MoreComponentHolder.getComponent(findDependencies<MoreDeps>()).injectMoreFragment(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.run {
            resetToolbar()
            showFullfillTitle(getString(R.string.more_screen_title))
        }

        binding.logoutButton.setOnClickListener {
            // Logging out happens only after the dialog is confirmed
            AlertDialog.Builder(requireContext())
                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    viewModel.onLogoutPressed()
                }
                .show()
        }
        binding.recyclerView.adapter = adapter
        // Subscribed before onLoadData is called, so the loaded data is delivered to
        // showScreenData.
        observe(viewModel.liveDataCreator, ::showScreenData)
        viewModel.onLoadData()
    }

    private fun showScreenData(data: MoreScreenData) {
        adapter.submitList(data.rows)
        with(binding) {
            appVersionText.text = data.appVersionText
            appMoreInfoText.apply {
                text = data.appMoreInfoText
                // The info text is hidden when mentionWithHalva is false, which is its default.
                setVisibleIf(data.mentionWithHalva)
            }
        }
    }

    companion object {
        /** The logout dialog's confirm button: closes the dialog and logs out. */
        fun onLogoutConfirmed(fragment: MoreFragment, dialog: DialogInterface?) {
            dialog?.dismiss()
            fragment.viewModel.onLogoutPressed()
        }
    }
}
