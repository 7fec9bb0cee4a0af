package com.garbetix.form.mvi.sms.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import com.garbetix.form.ErrorDialogState
import com.garbetix.form.FormEffect
import com.garbetix.form.R
import com.garbetix.form.core.compose.ui.ErrorDialog
import com.garbetix.form.mvi.form.FormFeature
import com.garbetix.form.mvi.sms.SmsFeature
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

@Composable
fun BindFeature(
    uiEventSubject: PublishSubject<FormEffect>,
    smsFeature: SmsFeature,
    formFeature: FormFeature,
    navController: NavController,
    onPinCodeClear: () -> Unit,
    onDismissErrorDialog: (newState: Boolean) -> Unit
) {
    // Keyed on smsFeature, so a different feature instance rebuilds the news stream.
    val newsObservable = remember(smsFeature) { Observable.H(smsFeature.news) }
    val errorDialogState = remember { mutableStateOf(ErrorDialogState(message = null, isShow = false)) }
    // Runs in doOnNext before mapNews, so navigation and the error dialog happen even for news
    // that map to no wish.
    val handleNews: (SmsFeature.News) -> Unit = { news: SmsFeature.News ->
        when (news) {
            is SmsFeature.News.FlowEnded.Proceeded -> navController.navigate(ActionOnlyNavDirections(2131361886))

            is SmsFeature.News.FlowEnded.Dismissed -> {
                navController.popBackStack(2131362357, false)
            }

            is SmsFeature.News.ErrorNews -> {
                // Clears the entered code before the error dialog appears.
                onPinCodeClear()
                errorDialogState.value = ErrorDialogState(message = news.message, isShow = true)
            }

            else -> Unit
        }
    }
    if (errorDialogState.value.isShow) {
        ErrorDialog(
            title = stringResource(id = R.string.generic_error_dialog_title),
            message = errorDialogState.value.message
                ?: stringResource(R.string.generic_error_dialog_message)
        ) {
            // Keeps the message and flips only isShow, so the next error replaces it.
            errorDialogState.value =
                ErrorDialogState(errorDialogState.value.message, false)
            onDismissErrorDialog(false)
        }
    }
    // Subscribes once on entering composition; leaving it disposes all three subscriptions
    // together.
    DisposableEffect(Unit) {
        CompositeDisposable().run {
            add(uiEventSubject
                .flatMap { mapUiEvent(it) }
                .subscribe(smsFeature))
            // The same UI events feed both features, and only UrlClicked reaches formFeature.
            add(uiEventSubject
                .flatMap { mapFormEvent(it) }
                .subscribe(formFeature))
            // Входящий поток событий в компонент навигации + handler событий
            add(newsObservable
                .doOnNext(handleNews)
                .flatMap { mapNews(it) }
                .subscribe(formFeature::accept))
            onDispose {
                dispose()
            }
        }
    }
}

/**
 * Only ConfirmSuccess is forwarded, as FormLoaded carrying the confirmed form; other news is
 * dropped.
 */
private inline fun mapNews(news: SmsFeature.News) = run {
    if (news is SmsFeature.News.ConfirmSuccess) {
        Observable.just(FormFeature.Wish.FormLoaded(news.form))
    } else {
        Observable.empty<FormFeature.Wish>()
    }
}

private inline fun mapFormEvent(it: FormEffect) = run {
    if (it is FormEffect.UrlClicked) {
        Observable.just(FormFeature.Wish.Link(it.url))
    } else {
        Observable.empty<FormFeature.Wish>()
    }
}

/**
 * This when is an expression, so every FormEffect subtype needs a branch here. UrlClicked maps to
 * nothing because formFeature handles it.
 */
private inline fun mapUiEvent(it: FormEffect) = run {
    when (it) {
        is FormEffect.CodeEntered -> Observable.just(SmsFeature.Wish.SmsReceived(it.message))
        is FormEffect.Resend -> Observable.just(SmsFeature.Wish.Submit)
        is FormEffect.Back -> Observable.just(SmsFeature.Wish.Cancel)
        is FormEffect.UrlClicked -> Observable.empty<SmsFeature.Wish>()
    }
}
