/*
 * Builds non-cancelable Material alert dialogs and, once one is shown, re-renders its message as
 * HTML with clickable links. createDialog returns the builder so callers can still adjust it
 * before showing. showWithLinkSupport must be called on that builder, because it shows the dialog
 * itself and then reads the message view back out of it. A link tap dismisses the dialog before
 * the URL goes to the caller.
 */
package com.garbetix.form.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.garbetix.form.R
import com.garbetix.form.html.HtmlFormatter
import com.garbetix.form.HtmlSpannableBuilder

/**
 * Only a neutral button is set, and with setCancelable(false) it is the usual way out; a null
 * onNeutral just lets the button close the dialog.
 */
fun createDialog(
    context: Context,
    title: String,
    message: String,
    neutralButton: String = context.getString(R.string.form_error_dialog_positive_button),
    onNeutral: (() -> Unit)? = null,
): MaterialAlertDialogBuilder =
    MaterialAlertDialogBuilder(context)
        .setTitle(title)
        .setMessage(message)
        .setNeutralButton(
            neutralButton,
            { _, _ -> onNeutral?.invoke() },
        ).setCancelable(false)

fun MaterialAlertDialogBuilder.showWithLinkSupport(onUrlClick: (String) -> Unit) {
    // The message view exists only after show(), so the dialog is shown first and its text is
    // rewritten afterwards.
    val dialog = show()
    val messageTextView = dialog.findViewById<TextView>(android.R.id.message)

    val htmlText = messageTextView?.text
    // If the dialog has no message view or no text, it stays shown with its plain message.
    if (messageTextView != null && htmlText != null) {
        messageTextView.text =
            HtmlSpannableBuilder.toSpannable(
                HtmlFormatter(
                    linkColor = ContextCompat.getColor(dialog.context, R.color.form_link_color),
                    urlColor = ContextCompat.getColor(dialog.context, R.color.form_url_color),
                    onUrlClick = { url ->
                        dialog.dismiss()
                        onUrlClick(url)
                    },
                ).format(htmlText.toString())
            )
        // Without LinkMovementMethod the clickable spans in the formatted text would not receive
        // taps.
        messageTextView.movementMethod = LinkMovementMethod.getInstance()
    }
}
