/*
 * Asks for fine location permission on behalf of a quick reply, suspending until the request
 * finishes, and reports the outcome to the fragment as a UI event carrying that same row.
 */
package ru.cylevik.chat.presentation.view

import android.Manifest
import ru.cylevik.chat.domain.feature.UIEvent
import ru.cylevik.chat.permissions.Granted
import ru.cylevik.chat.presentation.model.QuickReplyRow

internal suspend fun ChatFragmentInternal.checkGeolocationPermission(quickReplyRow: QuickReplyRow) {
    val result = permissionController.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION)

    // Any result other than Granted is reported as not granted.
    dispatchUiEvent(
        when (result) {
            is Granted -> UIEvent.GeolocationPermissionGranted(quickReplyRow)
            else -> UIEvent.GeolocationPermissionNotGranted(quickReplyRow)
        }
    )
}
