/*
 * Shows a bottom sheet that cannot be cancelled and opens fully expanded, listing rows that
 * SubscriptionBottomSheetViewModel builds. In onAttach it injects dependencies, reads the sheet
 * arguments from its Bundle and passes them to the view model. onViewCreated then observes the
 * view model's liveData and asks it to build the rows. Each emitted
 * SubscriptionBottomSheetScreenData fills a delegate-based RecyclerView and the button, and the
 * image view's dismiss() is the in-sheet way to close it.
 */
package ru.zenrolio.subscriptions.impl.presentation.subscriptionbottomsheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import ru.zenrolio.di.core.findDependencies
import ru.zenrolio.list.core.adapter.DelegateListAdapter
import ru.zenrolio.list.core.diffutil.helper.DiffUtilHelper
import ru.zenrolio.mvvm.core.observe
import ru.zenrolio.subscriptions.api.SubscriptionBottomSheetArgs
import ru.zenrolio.subscriptions.api.SubscriptionsDeps
import ru.zenrolio.subscriptions.impl.di.SubscriptionsComponentHolder
import ru.zenrolio.ui.databinding.BottomsheetSubscriptionBinding
import ru.zenrolio.ui.delegates.AdvantageOfSubscriptionDelegate
import ru.zenrolio.ui.delegates.ButtonDelegate
import ru.zenrolio.ui.delegates.DividerDelegate
import ru.zenrolio.ui.delegates.TextDelegate
import ru.zenrolio.ui.delegates.TextSpanSupportDelegate
import ru.zenrolio.ui.dialogs.BaseBottomSheetDialogFragment

class SubscriptionBottomSheetFragment : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily through viewModelFactory, so any access before injection sets that lateinit
     * field throws.
     */
    internal val viewModel: SubscriptionBottomSheetViewModel by viewModels { viewModelFactory }
    internal lateinit var binding: BottomsheetSubscriptionBinding

    private val listAdapter = DelegateListAdapter(
        DiffUtilHelper.defaultInstance,
        arrayOf(
            TextDelegate(),
            TextSpanSupportDelegate(),
            AdvantageOfSubscriptionDelegate(),
            DividerDelegate(),
            ButtonDelegate()
        )
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val depsProvider = findDependencies<SubscriptionsDeps>()
        val component = SubscriptionsComponentHolder.getOrCreate(depsProvider)
        // Injection comes first because the next steps read viewModel, whose factory is the
        // injected field.
        component.injectBottomSheetFragment(this)

        val args = extractArgsResult()
        viewModel.requireArgs(args)
        super.onAttach(context)
    }

    /**
     * A value of another type under ARGS raises ClassCastException; with no value the final
     * non-null cast also throws, so the sheet needs these arguments.
     */
    private fun extractArgsResult(): SubscriptionBottomSheetArgs {
        val arg = arguments?.get(ARGS)
        if (arg != null && arg !is SubscriptionBottomSheetArgs) {
            throw ClassCastException("Property for $ARGS has different class type")
        }
        return arg as SubscriptionBottomSheetArgs
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetSubscriptionBinding
            .inflate(inflater, container, false)
        // Back presses and outside touches do not close the dialog, leaving the image view's
        // dismiss() as the exit.
        setCancelable(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The sheet's behavior is reachable only once the dialog is shown and its
        // design_bottom_sheet container exists, so it is configured here.
        dialog?.setOnShowListener { d ->
            val bottomSheetDialog = d as BottomSheetDialog

            val parentLayout =
                bottomSheetDialog.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)

            parentLayout?.let { bottomSheet ->
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // Together with disallowing hide and forcing STATE_EXPANDED, dragging down cannot
                // collapse or hide the sheet.
                behavior.skipCollapsed = true
                behavior.isHideable = false
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        binding.imageView.setOnClickListener {
            dismiss()
        }

        // args were set in onAttach, which runs before this callback, so getSubscription gets past
        // its null check and emits.
        observe(viewModel.liveData, ::showScreenData)
        viewModel.getSubscription()
    }

    /**
     * Runs on every emission: submits rows, reattaches the same adapter, sets button text and a
     * new click listener, then resets the list's layout params and layout manager.
     */
    private fun showScreenData(data: SubscriptionBottomSheetScreenData) {
        binding.apply {
            listAdapter.submitList(data.rows)
            recyclerView.adapter = listAdapter
            buttonView.setButtonText(data.titleButton)

            // The listener gets this fragment and the value 1, replacing the previous listener on
            // each emission.
            buttonView.setOnClickListener(SubscriptionBottomSheetClickListener(this@SubscriptionBottomSheetFragment, 1))
        }

        binding.recyclerView.layoutParams =
            android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    companion object {
        private const val ARGS = "arguments"

        internal const val DEFAULT_POSITION = 0
    }
}
