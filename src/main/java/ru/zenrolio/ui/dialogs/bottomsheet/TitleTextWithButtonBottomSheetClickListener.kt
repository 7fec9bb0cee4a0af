package ru.zenrolio.ui.dialogs.bottomsheet

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

/**
 * Click handler for the sheet's buttons: only action 0 can deliver a result, every other action
 * just closes the sheet.
 */
class TitleTextWithButtonBottomSheetClickListener(
    private val sheet: TitleTextWithButtonBottomSheet,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(paramView: View) {
        when (action) {
            // Action 0 also delivers a fragment result unless the request key only asks to close the sheet
            0 -> {
                // Dismissing with state loss allowed avoids an exception if the click arrives
                // after the host saved its state.
                sheet.dismissAllowingStateLoss()
                if (sheet.args.requestKeyForResultListener != "CLOSE_BOTTOMSHEET") {
                    sheet.setFragmentResult(sheet.args.requestKeyForResultListener, bundleOf())
                }
            }
            else -> sheet.dismissAllowingStateLoss()
        }
    }
}
