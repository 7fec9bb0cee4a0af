/*
 * Connects the SMS screen's fragment to SmsFeature and FormFeature using MVICore bindings. Feature
 * state reaches the view through stateToModel, but only while the screen is resumed. UI events
 * become SmsFeature wishes, except UrlClicked, which goes to FormFeature as a Link. SmsFeature
 * news goes in full to the navigation consumer, and ConfirmSuccess is also passed to FormFeature
 * as FormLoaded.
 */
package com.garbetix.form.mvi.sms

import androidx.lifecycle.LifecycleOwner
import com.badoo.binder.Binder
import com.badoo.binder.using
import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.android.lifecycle.ResumePauseBinderLifecycle
import com.garbetix.form.SmsUiEvent
import com.garbetix.form.SmsViewModel
import com.garbetix.form.mvi.form.FormFeature
import io.reactivex.functions.Consumer
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

internal class SmsBinder(
    view: LifecycleOwner,
    val smsFeature: SmsFeature,
    val navigationConsumer: Consumer<SmsFeature.News>,
    val formFeature: FormFeature,
) :
    AndroidBindings<SmsFragment>(view) {
    // View state is rendered only while the screen is resumed
    val resumePauseBinder = Binder(ResumePauseBinderLifecycle(view.lifecycle))

    override fun setup(view: SmsFragment) {
        resumePauseBinder.bind(smsFeature to view using ::stateToModel)
        binder.bind(view to smsFeature using ::uiEventTransformer)
        binder.bind(smsFeature.news to navigationConsumer)
        binder.bind(smsFeature.news to formFeature using ::newsToWish)
        binder.bind(view to formFeature using ::uiEventToFormTransformer)
    }

    private fun stateToModel(state: SmsFeature.State): SmsViewModel {
        // The timer value is read as seconds since the epoch in UTC and only minutes and seconds
        // are shown, so 125 gives "02:05" and 3725 also gives "02:05", because the hour is
        // dropped.
        val timer = LocalDateTime.ofEpochSecond(state.timer.value, 0, ZoneOffset.UTC).format(timeFormatter)
        return SmsViewModel(
            title = state.title ?: "",
            timer = timer,
            progress = state.progress,
            length = state.length,
            repeatAvailable = state.repeatAvailable.value,
        )
    }

    /**
     * A null result drops the event for SmsFeature, and UrlClicked is handled by
     * uiEventToFormTransformer instead.
     */
    private fun uiEventTransformer(event: SmsUiEvent): SmsFeature.Wish? =
        when (event) {
            is SmsUiEvent.CodeEntered -> SmsFeature.Wish.SmsReceived(event.code)
            SmsUiEvent.Resend -> SmsFeature.Wish.Submit
            SmsUiEvent.Back -> SmsFeature.Wish.Cancel
            is SmsUiEvent.UrlClicked -> null
        }

    /**
     * Only a successful confirmation reaches FormFeature, and every other news item maps to null
     * and is dropped here.
     */
    private fun newsToWish(news: SmsFeature.News): FormFeature.Wish? =
        if (news is SmsFeature.News.ConfirmSuccess) {
            FormFeature.Wish.FormLoaded(news.form)
        } else {
            null
        }

    private fun uiEventToFormTransformer(event: SmsUiEvent): FormFeature.Wish? =
        if (event is SmsUiEvent.UrlClicked) {
            FormFeature.Wish.Link(event.url)
        } else {
            null
        }

    companion object {
        private val timeFormatter = DateTimeFormatter.ofPattern("mm:ss")
    }
}
