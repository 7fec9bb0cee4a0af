/*
 * A clickable span drawn in a fixed color. A click opens the dialer through ACTION_DIAL with a
 * tel: URI built from the phone number, so the user still has to place the call.
 */
package ru.cylevik.chat.utils.urlClickable

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat

class PhoneClickableSpan(
    val span: ClickableSpan?,
    val phoneNumber: String?,
    val color: Int
) : ClickableSpan() {
    override fun onClick(widget: View) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:${phoneNumber}")
        ContextCompat.startActivity(widget.context, intent, null)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
    }
}
