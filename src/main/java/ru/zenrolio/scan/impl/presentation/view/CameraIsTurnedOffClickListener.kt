/*
 * Routes clicks on the camera-off notification by integer action code: 0 emits a loading event
 * through the fragment's view model, and any other code navigates back to root.
 */
package ru.zenrolio.scan.impl.presentation.view

import android.view.View
import ru.zenrolio.mvvm.core.sendEvent

internal class CameraIsTurnedOffClickListener(
    private val fragment: CameraIsTurnedOffNotificationFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> fragment.viewModel.loadingState.sendEvent(Unit)
            else -> fragment.viewModel.navigationDelegate.backToRoot()
        }
    }
}
