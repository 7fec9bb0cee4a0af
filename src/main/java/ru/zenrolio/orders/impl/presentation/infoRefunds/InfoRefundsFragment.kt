/*
 * Shows refund information for an order: the fragment injects its dependencies and hands the
 * "arguments" bundle entry to the view model before attaching. Once the view exists, it observes
 * the view model's live data and calls initLabelsByOrderType. Each emitted InfoRefundsScreenData
 * fills the title, the HTML description and the button. Both the toolbar back button and the main
 * button call viewModel.backOnClick.
 */
package ru.zenrolio.orders.impl.presentation.infoRefunds

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.zenrolio.di.core.findDependencies
import ru.zenrolio.mvvm.core.observe
import ru.zenrolio.orders.R
import ru.zenrolio.orders.api.OrdersDeps
import ru.zenrolio.orders.api.model.InfoRefundsArg
import ru.zenrolio.orders.databinding.ScreenInfoRefundsBinding
import ru.zenrolio.orders.impl.di.OrdersComponentHolder
import ru.zenrolio.ui.base.FitsSystemWindowsFragment
import ru.zenrolio.ui.extensions.setHtmlWithLinks
import ru.zenrolio.ui.views.buttons.ButtonView
import ru.zenrolio.ui.views.buttons.ButtonWithIconView

/**
 * Фрагмент для показа информации о возврате
 */
internal class InfoRefundsFragment : FitsSystemWindowsFragment(R.layout.screen_info_refunds) {
    private val binding by viewBinding(ScreenInfoRefundsBinding::bind)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: InfoRefundsViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // Injection has to run before viewModel is first read, because the viewModels delegate
        // takes viewModelFactory when it creates the view model.
        OrdersComponentHolder
            .getComponent(findDependencies<OrdersDeps>())
            .inject(this)
        // A value of another type throws ClassCastException from the explicit check. A missing
        // entry passes that check but then fails the non-null cast, so the argument is required.
        viewModel.arg = arguments?.get("arguments").let { arg ->
            if (arg != null && arg !is InfoRefundsArg) {
                throw ClassCastException("Property for arguments has different class type")
            }
            arg as InfoRefundsArg
        }
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.liveDataCreator, ::showData)
        binding.toolbar.apply {
            resetToolbar()
            showLeftButton(
                ButtonWithIconView.Data(
                    onButtonClicked = { viewModel.backOnClick() },
                    // id ресурса стиля кнопки
                    styleId = 2132083232,
                    textButton = getString(R.string.back)
                )
            )
        }
        // Runs after the observer is registered, so the screen data it leads to reaches showData.
        viewModel.initLabelsByOrderType()
    }

    private fun showData(matchingRowData: InfoRefundsScreenData) {
        binding.button.setButtonText(matchingRowData.labelButton)
        binding.refundsTitle.text = matchingRowData.title
        // The empty lambda means a tapped link in the description triggers no action here.
        binding.refundsDescription.setHtmlWithLinks(matchingRowData.description, true, null) { _, _ -> }
        binding.button.setData(ButtonView.Data(matchingRowData.labelButton, color = 6))
        // Setting the listener on each emission replaces the previous one, so repeated data does
        // not stack handlers.
        binding.button.setOnClickListener {
            viewModel.backOnClick()
        }
    }

    companion object
}
