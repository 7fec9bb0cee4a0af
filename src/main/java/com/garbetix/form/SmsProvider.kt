package com.garbetix.form

import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Starts from a fragment and reads optional text from activity results.
 */
interface SmsProvider {
    val requestCode: Int

    fun start(fragment: Fragment)
    fun extract(resultCode: Int, data: Intent?): String?
    fun stop()
}
