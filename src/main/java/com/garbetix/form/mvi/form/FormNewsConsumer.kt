/*
 * Reacts to one-off news for the form fragment, choosing by kind. Kind 0 turns form news into
 * navigation to a field preview, the SMS step or the cancel route, or into an error dialog. Any
 * other kind shows a dialog only for delete error news. Dialogs need an attached context, and a
 * missing title or message falls back to a default string.
 */
package com.garbetix.form.mvi.form

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.garbetix.form.ActionFormToFieldDirections
import com.garbetix.form.ActionFormToSmsDirections
import com.garbetix.form.R
import com.garbetix.form.mvi.delete.DeleteFeature
import com.garbetix.form.mvi.sms.SmsArgs
import com.garbetix.form.view.createDialog
import com.garbetix.form.view.showWithLinkSupport
import io.reactivex.functions.Consumer

/**
 * Handles news for [fragment]: form news when [kind] is 0, delete news otherwise.
 */
class FormNewsConsumer(
    val fragment: FormFragment,
    val kind: Int,
) : Consumer<Any> {

    override fun accept(t: Any) {
        when (kind) {
            0 -> {
                val news = t as FormFeature.News
                if (news is FormFeature.News.Screen2.ShowFieldPreview) {
                    val controller = fragment.findNavController()
                    val fieldPreview = news.fieldPreview
                    controller.navigate(ActionFormToFieldDirections(fieldPreview))
                } else if (news is FormFeature.News.Screen2.Sms) {
                    val sms = news as FormFeature.News.Screen2.Sms
                    val requestType = sms.requestType
                    val action = sms.action
                    val fields = sms.fields
                    val map = sms.identifiers.map
                    val formId = sms.formId
                    val step = sms.step
                    val otp = sms.otp
                    val title = otp.title
                    val length = otp.length
                    // SmsArgs takes its values in this order: OTP length, step, request type,
                    // action, form id, OTP title, fields, then the identifiers map.
                    val args = SmsArgs(length, step, requestType, action, formId, title, fields, map)
                    fragment.findNavController().navigate(ActionFormToSmsDirections(args))
                } else if (news is FormFeature.News.Screen2.Cancel) {
                    // Cancel uses an action id with no arguments, so the navigation graph alone
                    // decides where it leads.
                    fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.action_form_cancel))
                } else {
                    val builder: MaterialAlertDialogBuilder
                    val function: (String) -> Unit
                    if (news is FormFeature.News.TitledMessage.Load) {
                        val context = fragment.context
                        // A detached fragment has no context, so the news is dropped and no dialog
                        // is shown.
                        if (context == null) return
                        val load = news as FormFeature.News.TitledMessage.Load
                        var title = load.title
                        // The default title and message are filled in separately, so a news item
                        // that has only a message still gets the default title.
                        if (title == null) title = fragment.getString(R.string.garbetix_form_error_default_title)
                        var message = load.message
                        if (message == null) message = fragment.getString(R.string.garbetix_form_error_default_message)
                        // Load errors get a neutral button wired to the fragment's retry callback
                        // and use the dismiss callback. Other titled messages get a plain dialog
                        // and the cancel callback.
                        builder = createDialog(context, title, message, onNeutral = fragment.onFormNewsRetry())
                        function = fragment.onFormNewsDismiss()
                    } else {
                        // Kind 0 ignores any news that matches none of the cases above.
                        if (news !is FormFeature.News.TitledMessage) return
                        val context = fragment.context
                        if (context == null) return
                        val titledMessage = news as FormFeature.News.TitledMessage
                        var title = titledMessage.title
                        if (title == null) title = fragment.getString(R.string.garbetix_form_error_default_title)
                        var message = titledMessage.message
                        if (message == null) message = fragment.getString(R.string.garbetix_form_error_default_message)
                        builder = createDialog(context, title, message)
                        function = fragment.onFormNewsCancel()
                    }
                    builder.showWithLinkSupport(function)
                }
                return
            }
            else -> {
                val deleteNews = t as DeleteFeature.News
                // Only delete error news is shown, and every other delete news passes silently.
                if (deleteNews !is DeleteFeature.News.ErrorNews) return
                val context = fragment.context
                if (context == null) return
                val errorNews = deleteNews as DeleteFeature.News.ErrorNews
                var title = errorNews.title
                if (title == null) title = fragment.getString(R.string.garbetix_form_error_default_title)
                var message = errorNews.message
                if (message == null) message = fragment.getString(R.string.garbetix_form_error_default_message)
                // This dialog has no retry button and reports through the fragment's delete-news
                // callback.
                createDialog(context, title, message).showWithLinkSupport(fragment.onDeleteFeatureNews())
                return
            }
        }
    }
}
