/*
 * Forwards each created activity to the tracker on the tracker's own coroutine scope.
 */
package ru.rustore.sdk.pushclient.metadata

import android.app.Activity
import android.os.Bundle
import kotlinx.coroutines.launch

internal class ActivityCreatedReference(
    private val tracker: ActivityTracker,
) : (Activity, Bundle?) -> Unit {

    override fun invoke(activity: Activity, savedInstanceState: Bundle?) {
        // The callback returns without waiting for activityCreated to finish, and
        // savedInstanceState is never used.
        tracker.scope.launch {
            tracker.activityCreated(activity = activity)
        }
    }
}
