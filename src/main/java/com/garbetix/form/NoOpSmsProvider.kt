/*
 * SmsProvider that does nothing: start and stop have no effect, the request code is 0, and extract
 * returns null.
 */
package com.garbetix.form

import android.content.Intent
import androidx.fragment.app.Fragment

class NoOpSmsProvider: SmsProvider {
    override val requestCode: Int = 0
    override fun start(fragment: Fragment) = Unit
    override fun stop() = Unit
    override fun extract(requestCode: Int, data: Intent?): String? {
        return null
    }
}
