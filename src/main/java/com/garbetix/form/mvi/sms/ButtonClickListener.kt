/*
 * Turns a view click into an SMS UI event on the fragment's subject: kind 0 sends Back, any other
 * kind sends Resend.
 */
package com.garbetix.form.mvi.sms

import android.view.View
import com.garbetix.form.SmsUiEvent

class ButtonClickListener(private val fragment: SmsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.subject.onNext(SmsUiEvent.Back)
            else -> fragment.subject.onNext(SmsUiEvent.Resend)
        }
    }
}
