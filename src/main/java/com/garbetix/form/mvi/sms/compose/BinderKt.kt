/*
 * Wires the SMS screen's Rx streams while BindFeature is in composition. UI events from the
 * subject are mapped into wishes for smsFeature and for formFeature. News from smsFeature drive
 * navigation and the error dialog, and ConfirmSuccess is also forwarded to formFeature as a
 * FormLoaded wish. All three subscriptions share one CompositeDisposable created in a
 * DisposableEffect, so they are made once and disposed when the composable leaves composition. The
 * dialog's visibility lives in remembered Compose state that is set by news handling and cleared
 * by dismissing the dialog.
 */
package com.garbetix.form.mvi.sms.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import com.garbetix.form.ErrorDialogState
import com.garbetix.form.SmsUiEvent
import com.garbetix.form.R
import com.garbetix.form.core.compose.ui.ErrorDialog
import com.garbetix.form.mvi.form.FormFeature
import com.garbetix.form.mvi.sms.SmsFeature
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

@Composable
internal fun BindFeature(
    uiEventSubject: PublishSubject<SmsUiEvent>,
    smsFeature: SmsFeature,
    formFeature: FormFeature,
    navController: NavController,
    onPinCodeClear: () -> Unit,
    onDismissErrorDialog: (newState: Boolean) -> Unit
) {
    // Remembered per smsFeature, so recompositions reuse the same wrapper instead of creating a
    // new one.
    val newsObservable = remember(smsFeature) { Observable.wrap(smsFeature.news) }
    val errorDialogState = remember { mutableStateOf(ErrorDialogState(isShow = false, text = null)) }
    val handleNews: (SmsFeature.News) -> Unit = { news: SmsFeature.News ->
        when (news) {
            // As in SmsFragment: a finished flow goes to the success screen, a proceeding one back to the form.
            is SmsFeature.News.FlowEnded.Dismissed -> navController.navigate(ActionOnlyNavDirections(R.id.action_sms_to_success))

            is SmsFeature.News.FlowEnded.Proceeded -> {
                // Pops back to the form destination; false keeps the form itself on the back
                // stack.
                navController.popBackStack(R.id.form, false)
            }

            is SmsFeature.News.ErrorNews -> {
                // Clears the entered code through the caller's callback, then opens the dialog
                // with the news message.
                onPinCodeClear()
                errorDialogState.value = ErrorDialogState(isShow = true, text = news.message)
            }

            else -> Unit
        }
    }
    // A null text falls back to the generic error message resource.
    if (errorDialogState.value.isShow) {
        ErrorDialog(
            title = stringResource(id = R.string.generic_error_dialog_title),
            text = errorDialogState.value.text
                ?: stringResource(R.string.generic_error_dialog_message)
        ) {
            // Only isShow changes; the text is kept. The caller is then told that the dialog is
            // now closed.
            errorDialogState.value =
                ErrorDialogState(false, errorDialogState.value.text)
            onDismissErrorDialog(false)
        }
    }
    // Keyed on Unit, so the subscriptions are made on first composition only and are not redone on
    // recomposition.
    DisposableEffect(Unit) {
        CompositeDisposable().run {
            add(uiEventSubject
                .flatMap { mapUiEvent(it) }
                .subscribe(smsFeature))
            add(uiEventSubject
                .flatMap { mapFormEvent(it) }
                .subscribe(formFeature))
            // Входящий поток событий в компонент навигации + handler событий
            add(newsObservable
                .doOnNext(handleNews)
                .flatMap { mapNews(it) }
                .subscribe(formFeature::accept))
            // Disposing the composite ends all three subscriptions together.
            onDispose {
                dispose()
            }
        }
    }
}

/**
 * Only ConfirmSuccess reaches formFeature, as FormLoaded carrying the confirmed form; other news
 * emit nothing, so flatMap drops them.
 */
private inline fun mapNews(news: SmsFeature.News) = run {
    if (news is SmsFeature.News.ConfirmSuccess) {
        Observable.just(FormFeature.Wish.FormLoaded(news.form))
    } else {
        Observable.empty<FormFeature.Wish>()
    }
}

/**
 * Only UrlClicked yields a formFeature wish; every other event is empty here and handled by
 * mapUiEvent instead.
 */
private inline fun mapFormEvent(it: SmsUiEvent) = run {
    if (it is SmsUiEvent.UrlClicked) {
        Observable.just(FormFeature.Wish.Link(it.url))
    } else {
        Observable.empty<FormFeature.Wish>()
    }
}

/**
 * This when is an expression, so every SmsUiEvent subtype needs a branch here. UrlClicked maps to
 * nothing because formFeature handles it.
 */
private inline fun mapUiEvent(it: SmsUiEvent) = run {
    when (it) {
        is SmsUiEvent.CodeEntered -> Observable.just(SmsFeature.Wish.SmsReceived(it.code))
        is SmsUiEvent.Resend -> Observable.just(SmsFeature.Wish.Submit)
        is SmsUiEvent.Back -> Observable.just(SmsFeature.Wish.Cancel)
        is SmsUiEvent.UrlClicked -> Observable.empty<SmsFeature.Wish>()
    }
}
