/*
 * Routes an activity result to one of two callbacks: RESULT_OK passes the returned intent's Uri,
 * null if absent, and any other result code, including cancellation, calls onFail.
 */
package ru.cylevik.chat.contentChooser

import android.app.Activity.RESULT_OK
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

internal class ActivityResultDispatcher(
    private val onSuccess: (Uri?) -> Unit,
    private val onFail: () -> Unit
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            onSuccess(result.data?.data)
        } else {
            onFail()
        }
    }
}
