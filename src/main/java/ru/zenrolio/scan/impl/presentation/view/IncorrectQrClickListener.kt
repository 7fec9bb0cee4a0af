/*
 * Handles clicks on the incorrect-QR screen by action code; both branches replace the whole
 * navigation stack so that the payments tab becomes its root.
 */
package ru.zenrolio.scan.impl.presentation.view

import android.view.View
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.Tab

internal class IncorrectQrClickListener(
    private val fragment: IncorrectQrFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            // Action 0 leaves the payments tab with a new scan screen on top; any other code
            // leaves only the payments tab.
            0 -> fragment.viewModel.navigationDelegate.newRootChain(
                AppScreen.BottomNavigation.forTab(Tab.PAYMENTS),
                AppScreen.Scan()
            )
            else -> fragment.viewModel.navigationDelegate.newRootScreen(
                AppScreen.BottomNavigation.forTab(Tab.PAYMENTS)
            )
        }
    }
}
