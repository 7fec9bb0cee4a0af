/*
 * Runs the developer settings screen: Dagger injects the view model factory on attach, and the
 * view is wired up once it is created. Each screen-data emission rebuilds the host and chat
 * spinners, preselects the current entries and submits the list rows. Save passes both spinner
 * selections to the view model, and a logout event restarts the app.
 */
package ru.zenrolio.presentation.developer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter

import androidx.fragment.app.viewModels

import by.kirich1409.viewbindingdelegate.viewBinding

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlin.system.exitProcess

import androidx.lifecycle.ViewModelProvider

import ru.zenrolio.MainActivity
import ru.zenrolio.R
import ru.zenrolio.databinding.ScreenDeveloperBinding
import ru.zenrolio.list.core.adapter.DelegateListAdapter
import ru.zenrolio.list.core.diffutil.helper.DiffUtilHelper
import ru.zenrolio.mvvm.core.observe
import ru.zenrolio.mvvm.core.observeEvent
import ru.zenrolio.ui.base.FitsSystemWindowsFragment
import ru.zenrolio.ui.delegates.ButtonDelegate

class DeveloperFragment : FitsSystemWindowsFragment(R.layout.screen_developer) {

    /**
     * Set by injection in onAttach, and must be set before viewModel is first read in
     * onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access, so the factory lambda reads viewModelFactory only then.
     */
    private val viewModel: DeveloperViewModel by viewModels { viewModelFactory }

    private val binding by viewBinding(ScreenDeveloperBinding::bind)

    /**
     * Held by the fragment rather than its view, so the same adapter and its list are reattached
     * if the view is recreated.
     */
    private val adapter = DelegateListAdapter(
        diffUtilHelper = DiffUtilHelper.defaultInstance,
        ButtonDelegate(),
    )

    /**
     * Rebuilt on every screen-data emission, and being lateinit it throws if read before the first
     * one.
     */
    private lateinit var spinnerAdapter: ArrayAdapter<String>

    private lateinit var spinnerChatAdapter: ArrayAdapter<String>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs on every attach, before onViewCreated, which is what makes the lazy viewModel
        // lookup work.
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter

        binding.developerSaveButton.setOnClickListener {
            onSaveClick()
        }

        observe(viewModel.screenData, ::observeScreenData)

        // Relaunches MainActivity in a fresh task and terminates the current process
        observeEvent(viewModel.logoutEvent) {
            requireActivity().run {
                val intent = Intent(this, MainActivity::class.java).apply {
                    // Assigning flags replaces any existing ones, and CLEAR_TASK only takes effect
                    // together with NEW_TASK, which is added next.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
                finish()
                exitProcess(2)
            }
        }

        // Called after both observers are registered.
        viewModel.onLoadSettings()
    }


    private fun onSaveClick() {
        // Selected items are the stand strings the adapters were built from, so the casts match
        // the adapter contents.
        if (binding.developerHostSpinner.count > 0 || binding.developerChatSpinner.count > 0) {
            val selectedHost = binding.developerHostSpinner.selectedItem as String
            val selectedChat = binding.developerChatSpinner.selectedItem as String
            viewModel.onSaveButtonClicked(selectedHost, selectedChat)
        }
    }

    @Suppress("LabeledExpression")
    private fun observeScreenData(screenData: DeveloperScreenData) {

        // Hosts appear by their stand value, and the selection is the first entry whose stand
        // equals the current one; for example, stands ["a","b"] with current "b" select position
        // 1.
        spinnerAdapter =
            ArrayAdapter(requireContext(), R.layout.simple_spinner_item, screenData.hosts.map { it.stand })
        binding.developerHostSpinner.adapter = spinnerAdapter
        binding.developerHostSpinner.setSelection(spinnerAdapter.getPosition(screenData.currentHost.stand))

        spinnerChatAdapter =
            ArrayAdapter(requireContext(), R.layout.simple_spinner_item, screenData.chatHosts.map { it.stand })
        binding.developerChatSpinner.adapter = spinnerChatAdapter
        binding.developerChatSpinner.setSelection(spinnerChatAdapter.getPosition(screenData.currentChatHost.stand))

        // Rows are diffed against the previous list using the shared DiffUtilHelper instance.
        adapter.submitList(screenData.rows)
    }

    companion object
}
