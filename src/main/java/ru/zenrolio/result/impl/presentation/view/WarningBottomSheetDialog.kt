/*
 * Bottom sheet that shows a warning built from WarningArgs, with a close icon, an action button
 * and a secondary button. onAttach injects the view model and hands it the arguments.
 * onViewCreated wires the click listeners, subscribes to the view model's liveData, then publishes
 * screen data derived from the args, which the observer binds into the title, content and buttons.
 */
package ru.zenrolio.result.impl.presentation.view

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import ru.zenrolio.di.core.findDependencies
import ru.zenrolio.mvvm.core.observe
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.result.api.ResultDeps
import ru.zenrolio.result.api.WarningArgs
import ru.zenrolio.result.databinding.ScreenWarningBottomSheetBinding
import ru.zenrolio.result.impl.di.ResultComponentHolder
import ru.zenrolio.result.impl.presentation.model.WarningScreenData
import ru.zenrolio.result.impl.presentation.viewmodel.WarningViewModel
import ru.zenrolio.ui.dialogs.BaseBottomSheetDialogFragment
import ru.zenrolio.ui.views.buttons.ButtonView

class WarningBottomSheetDialog : BaseBottomSheetDialogFragment() {

    /**
     * Injected in onAttach; WarningButtonClickListener also reads its args.
     */
    @Inject
    lateinit var viewModel: WarningViewModel
    private lateinit var binding: ScreenWarningBottomSheetBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ResultComponentHolder.obtainComponent(findDependencies<ResultDeps>()).inject(this)
        // The bundle entry may be missing, which leaves args null; a value of any other type fails
        // here with ClassCastException before the view is created.
        val screenArguments = arguments?.get(ARGUMENTS)
        if (screenArguments != null && screenArguments !is WarningArgs) {
            throw ClassCastException("Property for arguments has different class type")
        }
        viewModel.args = screenArguments as WarningArgs?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScreenWarningBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These indices match WarningButtonClickListener: 0 and 1 only dismiss, while 2 also
        // reports a result and runs the secondary callback.
        binding.closeIcon.setOnClickListener(WarningButtonClickListener(this, 0))
        binding.actionButton.setOnClickListener(WarningButtonClickListener(this, 1))

        // The secondary button gets its handler only after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            binding.secondaryButton.setOnClickListener(WarningButtonClickListener(this, 2))
        }, 300)

        // Rebinds the title, the content and both buttons from each WarningScreenData the view
        // model emits.
        observe(viewModel.liveData) {
            binding.title.text = it.titleText
            binding.content.text = it.contentText

            binding.actionButton.setData(it.buttonData)
            binding.secondaryButton.setData(it.secondaryButtonData)
        }

        // With null args no screen data is published, and the views keep their layout defaults.
        viewModel.args?.let {
            val actionBtnData = ButtonView.Data(
                buttonText = it.buttonText,
            )
            val actionSecondaryBtnData = ButtonView.Data(
                buttonText = it.secondaryButtonText,
                color = 4,
                size = 1,
            )
            viewModel.liveData setValue WarningScreenData(
                titleText = it.headerText,
                contentText = it.contentText,
                buttonData = actionBtnData,
                secondaryButtonData = actionSecondaryBtnData,
            )
        }
    }

    companion object {
        private const val ARGUMENTS = "arguments"
    }
}
