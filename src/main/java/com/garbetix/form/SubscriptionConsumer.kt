/*
 * Single Rx Consumer whose behavior is chosen by the integer type given at construction: it
 * forwards each value to a subject, feature, fragment or toolbar layout, or runs a setup step.
 * target and the received values must match the chosen type, since each branch casts them and a
 * mismatch throws ClassCastException when a value arrives. Any type outside 0 to 7 falls through
 * to the web-view branch.
 */
package com.garbetix.form

import com.garbetix.form.mvi.form.FormFeature
import com.garbetix.form.mvi.result.ResultFragment
import com.garbetix.form.mvi.sms.SmsFeature
import com.garbetix.form.mvi.sms.SmsFragment
import com.garbetix.form.view.FormCollapsingToolbarLayout
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import ru.cylevik.chat.domain.feature.ChatNews
import ru.cylevik.chat.presentation.view.ChatFragmentInternal
import ru.cylevik.chat.presentation.view.webview.WebViewFragment
import ru.cylevik.chat.presentation.view.webview.mvi.WebViewFeature

/**
 * Passes each received value to [target], handled in the way selected by [type].
 */
class SubscriptionConsumer(
    private val target: Any,
    private val type: Int,
) : Consumer<Any?> {

    override fun accept(t: Any?) {
        when (type) {
            // A null value throws NullPointerException here, as PublishSubject accepts no nulls.
            PUBLISHER_ON_NEXT ->
                (target as PublishSubject<Any>).onNext(t!!)

            // The received value is ignored; each call registers focusListener on the clipboard
            // manager again, and nothing happens if that manager is null.
            CLIPBOARD_FOCUS_LISTENER_SETTER ->
                with(target as ClipboardTextSource) {
                    clipboardManager?.addPrimaryClipChangedListener(focusListener)
                }

            RESULT_NEWS ->
                (target as ResultFragment).handleEffect(t as FormFeature.News)

            SMS_NEWS ->
                (target as SmsFragment).handleNews(t as SmsFeature.News)

            FORM_ACTION ->
                (target as FormFeature).accept(t as FormFeature.Wish)

            // The received value is ignored and target is called as a function with no arguments.
            DO_ON_SUBSCRIBE ->
                (target as () -> Unit).invoke()

            // A null value is allowed and passed on as a null title.
            TOOLBAR_LAYOUT ->
                (target as FormCollapsingToolbarLayout).setTitleInternal(t as CharSequence?)

            CHAT_FRAGMENT_NEWS ->
                (target as ChatFragmentInternal).onNews(t as ChatNews)

            else ->
                (target as WebViewFragment).onNews(t as WebViewFeature.News)
        }
    }

    /**
     * Values for type; the web-view branch has no constant and is reached by any other number.
     */
    private companion object {
        const val PUBLISHER_ON_NEXT = 0
        const val CLIPBOARD_FOCUS_LISTENER_SETTER = 1
        const val RESULT_NEWS = 2
        const val SMS_NEWS = 3
        const val FORM_ACTION = 4
        const val DO_ON_SUBSCRIBE = 5
        const val TOOLBAR_LAYOUT = 6
        const val CHAT_FRAGMENT_NEWS = 7
    }

}
