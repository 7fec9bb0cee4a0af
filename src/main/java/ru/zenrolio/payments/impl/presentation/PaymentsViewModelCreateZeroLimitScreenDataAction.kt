/*
 * Opens the zero-balance bottom sheet: when invoked, it builds the title, description and button
 * text from localized strings and hands the sheet to the view model's navigation delegate. The
 * sheet carries the CLOSE_BOTTOMSHEET constant's name as its request key, so a result listener
 * registered under that same name receives its result.
 */
package ru.zenrolio.payments.impl.presentation

import ru.zenrolio.localization.R as LocalizationDataRes
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.ui.dialogs.bottomsheet.RequestKeyBottomSheet
import ru.zenrolio.ui.dialogs.bottomsheet.TitleTextWithButtonBottomSheetArgs

/**
 * Создание RowsAction `PaymentsViewModel.createZeroLimitScreenData` —
 * навигации на zero-limit bottom-sheet.
 */
internal class PaymentsViewModelCreateZeroLimitScreenDataAction(
    private val model: PaymentsViewModel,
) : () -> Unit {
    /**
     * No screen data is changed here; the only effect is navigation.
     */
    override fun invoke() {
        with(model.navigationDelegate) {
            openBottomSheet(
                AppScreen.TitleTextWithButtonBottomSheet(
                    TitleTextWithButtonBottomSheetArgs(
                        title = model.localizationProvider.getString(
                            LocalizationDataRes.string.dialog_balance_zero_amount_mpay
                        ),
                        description = model.localizationProvider.getString(
                            LocalizationDataRes.string.dialog_balance_zero_text_mpay
                        ),
                        buttonText = model.localizationProvider.getString(
                            LocalizationDataRes.string.dialog_balance_zero_text_button
                        ),
                        requestKeyForResultListener = RequestKeyBottomSheet.CLOSE_BOTTOMSHEET.name
                    )
                )
            )
        }
    }
}
