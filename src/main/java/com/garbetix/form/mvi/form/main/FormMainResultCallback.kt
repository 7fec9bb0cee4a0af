package com.garbetix.form.mvi.form.main

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import com.garbetix.form.FormUiEvent
import ru.zenrolio.mvvm.core.sendEvent
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.payments.impl.presentation.PaymentsFragment
import ru.zenrolio.scan.impl.presentation.view.CameraIsTurnedOffNotificationFragment
import ru.cylevik.chat.presentation.view.webview.WebViewFragment
import ru.cylevik.pdf.BasePdfFragment

// mode selects which fragment receives the activity result
class FormMainResultCallback(
    val fragment: Fragment,
    val mode: Int
) : ActivityResultCallback<Any?> {

    /**
     * Mode fixes the fragment cast and the result type: 0 takes a Uri?, 3 an ActivityResult, and
     * all others a Boolean.
     */
    override fun onActivityResult(result: Any?) {
        when (mode) {
            0 -> with(fragment as FormMainListFragment) {
                val uri = result as Uri?
                if (uri != null) {
                    // A null Uri, meaning nothing was chosen, sends no event.
                    subject.onNext(FormUiEvent.UriOpened(uri))
                }
            }

            1 -> with(fragment as PaymentsFragment) {
                val isGranted = result as Boolean
                if (isGranted) {
                    viewModel.onCameraPermissionGranted()
                } else {
                    viewModel.navigation.navigate(AppScreen.CameraIsTurnedOffNotification())
                }
            }

            2 -> with(fragment as CameraIsTurnedOffNotificationFragment) {
                val isGranted = result as Boolean
                if (isGranted) {
                    viewModel.onCameraPermissionGranted()
                } else {
                    viewModel.permissionDeniedEvent.sendEvent(Unit)
                }
            }

            3 -> with(fragment as WebViewFragment) {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // The callback gets exactly one value: the chosen Uri, or null when there is
                    // no data or the result is not OK, which ends the file choice.
                    activityResult.data?.data?.let { uri -> filePathCallback?.onReceiveValue(arrayOf(uri)) }
                        ?: filePathCallback?.onReceiveValue(null)
                } else {
                    filePathCallback?.onReceiveValue(null)
                }
                webView.webChromeClient = chromeClient
            }

            else -> BasePdfFragment.onPermissionResult(fragment as BasePdfFragment, result as Boolean)
        }
    }
}
