package com.garbetix.form.mvi.form.main

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import com.garbetix.form.FormEffect2

// mode selects which fragment receives the activity result. Only the form list (0) is left here:
// the payments, camera notice, web view and PDF screens handle their results in their own code.
class FormMainResultCallback(
    val fragment: Fragment,
    val mode: Int
) : ActivityResultCallback<Uri?> {

    /**
     * Mode 0 takes the Uri? of the document picker.
     */
    override fun onActivityResult(result: Uri?) {
        when (mode) {
            0 -> with(fragment as FormMainListFragment) {
                val uri = result
                if (uri != null) {
                    // A null Uri, meaning nothing was chosen, sends no event.
                    subject.onNext(FormEffect2.UriOpened(uri))
                }
            }
        }
    }
}
