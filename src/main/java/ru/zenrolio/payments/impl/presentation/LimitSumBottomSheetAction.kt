/*
 * Opens a bottom sheet offering re-verification, with title, description and button text read from
 * the localization provider.
 */
package ru.zenrolio.payments.impl.presentation

import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.ui.dialogs.bottomsheet.RequestKeyBottomSheet
import ru.zenrolio.ui.dialogs.bottomsheet.TitleTextWithButtonBottomSheetArgs

internal class LimitSumBottomSheetAction(
    private val viewModel: PaymentsViewModel
) : () -> Unit {

    override fun invoke() {
        // The result key is the NAVIGATE_TO_RESCORING constant's name string, so whatever listens
        // for this sheet's result must register under that same string or it will not receive the
        // button press.
        viewModel.navigationDelegate.openBottomSheet(
            AppScreen.TitleTextWithButtonBottomSheet(
                args = TitleTextWithButtonBottomSheetArgs(
                    title = viewModel.localizationProvider.getString(R.string.scoring_reverify_title),
                    description = viewModel.localizationProvider.getString(R.string.scoring_reverify_description),
                    buttonText = viewModel.localizationProvider.getString(R.string.scoring_reverify_button),
                    requestKeyForResultListener = RequestKeyBottomSheet.NAVIGATE_TO_RESCORING.name
                )
            )
        )
    }
}
