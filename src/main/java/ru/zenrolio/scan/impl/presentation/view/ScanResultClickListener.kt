/*
 * Dispatches clicks on the scan-result screen by action code. Action 0 reads the view model's
 * arguments to decide whether to reopen scanning, and any other code resets navigation to the
 * payments tab alone.
 */
package ru.zenrolio.scan.impl.presentation.view

import android.view.View
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.Tab
import ru.zenrolio.scan.api.ScanResultMode

internal class ScanResultClickListener(
    private val fragment: ScanResultFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val arguments = fragment.viewModel.arguments
                // Action 0 does nothing when the arguments are null, when their mode is null, or
                // when the mode is neither of the two listed below.
                if (arguments != null) {
                    val scanResultMode = arguments.scanResultMode
                    if (scanResultMode != null) {
                        when (scanResultMode) {
                            ScanResultMode.UNABLE_TO_MAKE_PAYMENT_314, ScanResultMode.QR_CODE_EXPIRED_326 -> {
                                // For these two modes the stack becomes the payments tab followed
                                // by a new scan screen.
                                fragment.viewModel.navigationDelegate.newRootChain(
                                    AppScreen.BottomNavigation.forTab(Tab.PAYMENTS),
                                    AppScreen.Scan()
                                )
                            }
                            else -> Unit
                        }
                    }
                }
            }
            else -> fragment.viewModel.navigationDelegate.newRootScreen(
                AppScreen.BottomNavigation.forTab(Tab.PAYMENTS)
            )
        }
    }
}
