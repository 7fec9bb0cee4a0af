/*
 * Shows a screen of info tips as a list, with a back button in the toolbar. In onAttach the DI
 * component injects the view-model factory, and the bundle's "arguments" entry is passed to the
 * view model. In onViewCreated the adapter is bound and the view model initialised, and each
 * rowsCreator emission replaces the list contents.
 */
package ru.zenrolio.info.impl.presentation.infoTips

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.zenrolio.di.core.findDependencies
import ru.zenrolio.info.R
import ru.zenrolio.info.api.InfoDescriptionDeps
import ru.zenrolio.info.api.infoTips.InfoTipsArgs
import ru.zenrolio.info.databinding.ScreenInfoTipsDescriptionsBinding
import ru.zenrolio.info.impl.di.InfoDescriptionComponentHolder
import ru.zenrolio.list.core.adapter.DelegateListAdapter
import ru.zenrolio.list.core.diffutil.helper.DiffUtilHelper
import ru.zenrolio.mvvm.core.observe
import ru.zenrolio.ui.base.FitsSystemWindowsFragment
import ru.zenrolio.ui.delegates.ListItemNumberedDelegate
import ru.zenrolio.ui.delegates.PartialPaymentInfoDescriptionDelegate
import ru.zenrolio.ui.delegates.PaymentHowToPayDelegate
import ru.zenrolio.ui.delegates.TextDelegate
import ru.zenrolio.ui.views.buttons.ButtonWithIconView
import ru.zenrolio.ui.R as Rui

class InfoTipsFragment : FitsSystemWindowsFragment(R.layout.screen_info_tips_descriptions) {

	companion object

	private val binding: ScreenInfoTipsDescriptionsBinding by viewBinding(ScreenInfoTipsDescriptionsBinding::bind)

	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory
	private val viewModel: InfoTipsViewModel by viewModels { viewModelFactory }

	/**
	 * Rows are rendered by these four delegates and diffed with the default DiffUtilHelper.
	 */
	private val adapter = DelegateListAdapter(
		DiffUtilHelper.defaultInstance, arrayOf(
			TextDelegate(),
			PaymentHowToPayDelegate(),
			ListItemNumberedDelegate(),
			PartialPaymentInfoDescriptionDelegate(),
		)
	)


	override fun onAttach(context: Context) {
		// Injection must come first: the viewModels delegate reads viewModelFactory when the view
		// model is first touched on the next statement, and an unset lateinit would throw.
		InfoDescriptionComponentHolder.provideComponent(findDependencies<InfoDescriptionDeps>()).inject(this)
		// Missing bundle or key yields null args; a value of another type throws
		// ClassCastException instead of being silently dropped.
		viewModel.args = arguments?.get("arguments").let { argument ->
			if (argument != null && argument !is InfoTipsArgs) {
				throw ClassCastException("Property for arguments has different class type")
			}
			argument as InfoTipsArgs?
		}
		super.onAttach(context)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.recyclerView.adapter = adapter
		// Runs after onAttach has set args, so init can read them.
		viewModel.init()
		binding.toolbar.resetToolbar()
		binding.toolbar.showLeftButton(
			ButtonWithIconView.Data(
				textButton = getString(Rui.string.toolbar_back_button),
				styleId = Rui.style.Chastica_Button_Transparent,
				onButtonClicked = { viewModel.navigationDelegate.back() }
			)
		)
		// Each emission submits the full row list; the adapter diffs it against the current one.
		observe(viewModel.rowsCreator) { data ->
			adapter.submitList(data.rows)
		}


	}

}
