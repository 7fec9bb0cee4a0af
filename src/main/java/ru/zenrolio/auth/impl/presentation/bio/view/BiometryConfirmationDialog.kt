/*
 * Bottom-sheet dialog that asks whether to confirm with biometry. The component injects it in
 * onAttach, and it inflates its binding in onCreateView. In onViewCreated it links showScreenData
 * to the view model's screenData, wires both buttons to the click listener and publishes localized
 * texts into that same screenData, so the strings reach the views through the view model.
 */
package ru.zenrolio.auth.impl.presentation.bio.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import ru.zenrolio.auth.R
import ru.zenrolio.auth.api.AuthDeps
import ru.zenrolio.auth.databinding.ScreenBiometryConfirmationBinding
import ru.zenrolio.auth.impl.di.AuthComponentHolder
import ru.zenrolio.auth.impl.presentation.bio.model.BiometryScreenData
import ru.zenrolio.auth.impl.presentation.bio.viewmodel.BiometryConfirmationViewModel
import ru.zenrolio.di.core.findDependencies
import ru.zenrolio.mvvm.core.observe
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.ui.dialogs.BaseBottomSheetDialogFragment
import ru.zenrolio.ui.views.buttons.ButtonView

class BiometryConfirmationDialog : BaseBottomSheetDialogFragment() {

    /**
     * Filled by the component in onAttach, which runs before onViewCreated reads it.
     */
    @Inject
    lateinit var viewModel: BiometryConfirmationViewModel

    /**
     * Assigned in onCreateView, which the fragment lifecycle runs before onViewCreated, so it is
     * set before showScreenData touches it.
     */
    private lateinit var binding: ScreenBiometryConfirmationBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)

        AuthComponentHolder.getComponent(findDependencies<AuthDeps>()).injectBiometryConfirmationDialog(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.screenData, ::showScreenData)

        // Confirm yields FINGER and cancel yields CODE, so closing through cancel is reported as
        // choosing the code.
        binding.confirmButton.setOnClickListener(BiometryConfirmationClickListener(this, 0))
        binding.cancelButton.setOnClickListener(BiometryConfirmationClickListener(this, 1))

        viewModel.localizationProvider.run {
            viewModel.screenData.setValue(
                BiometryScreenData(
                    title = getString(R.string.biometry_title),
                    description = getString(R.string.biometry_description),
                    buttonConfirm = getString(R.string.biometry_btn_yes),
                    buttonCancel = getString(R.string.biometry_btn_no)
                )
            )
        }
    }

    private fun showScreenData(data: BiometryScreenData) {
        binding.titleText.text = data.title
        binding.descriptionText.text = data.description
        // The confirm button is a ButtonView that takes a Data object, while the cancel button
        // takes plain text.
        binding.confirmButton.setData(
            ButtonView.Data(
                buttonText = data.buttonConfirm
            )
        )
        binding.cancelButton.text = data.buttonCancel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScreenBiometryConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object
}
