/*
 * Connects a compose screen to FormFeature in both directions. Click actions from the subject are
 * mapped to form events and fed into the feature, and the feature's news is observed and turned
 * into UI effects by handleEffect. Both subscriptions belong to one CompositeDisposable, created
 * when BindFeature enters composition and disposed when it leaves. The error dialog is driven by
 * Compose state, so when handleEffect sets it from the news stream, the next recomposition shows
 * the dialog.
 */
package com.garbetix.form.mvi.result.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.garbetix.form.ClickAction
import com.garbetix.form.ErrorDialogState
import com.garbetix.form.R
import com.garbetix.form.core.compose.ui.ErrorDialog
import com.garbetix.form.mvi.form.FormFeature
import com.garbetix.form.toFormEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject

@Composable
internal fun BindFeature(
    uiEventSubject: PublishSubject<ClickAction>,
    formFeature: FormFeature,
    navController: NavController,
    showAddEmailDialog: (email: String) -> Unit,
) {
    // Keyed on formFeature so a different feature instance gets its own news observable instead
    // of reusing the old one.
    val newsObservable = remember(formFeature) { Observable.wrap(formFeature.news) }

    // Remembered without a key, so the dialog state survives recompositions for as long as
    // BindFeature stays in composition.
    val errorDialogState = remember { mutableStateOf(ErrorDialogState(isShow = false, text = null)) }
    if (errorDialogState.value.isShow) {
        // A null text falls back to the default add-email error message; dismissing only hides the
        // dialog and keeps the last text.
        ErrorDialog(
            stringResource(id = R.string.error),
            errorDialogState.value.text ?: stringResource(R.string.error_add_email_message),
            onDismiss = {
                errorDialogState.value = ErrorDialogState(
                    isShow = false,
                    text = errorDialogState.value.text,
                )
            },
        )
    }

    // Keyed on Unit, so the subscriptions are made once on entering composition and are not redone
    // on recomposition.
    DisposableEffect(Unit) {
        val compositeDisposable = CompositeDisposable()

        // Actions whose toFormEvent returns null become an empty observable and are dropped;
        // concatMap keeps the remaining events in click order.
        compositeDisposable += uiEventSubject
            .concatMap { event -> event.toFormEvent()?.let { Observable.just(it) } ?: Observable.empty() }
            .subscribe(formFeature)

        compositeDisposable += newsObservable.subscribe { formEffect ->
            handleEffect(showAddEmailDialog, navController, errorDialogState, formEffect)
        }

        object : DisposableEffectResult {
            override fun dispose() {
                compositeDisposable.dispose()
            }
        }
    }
}

/**
 * Only the three news below have an effect here; every other news is ignored. Retry pops back to
 * the form and keeps it on the stack.
 */
private fun handleEffect(
    showAddEmailDialog: (email: String) -> Unit,
    navController: NavController,
    errorDialogState: MutableState<ErrorDialogState>,
    formEffect: FormFeature.News,
) {
    when (formEffect) {
        is FormFeature.News.ShowAddEmailDialog -> showAddEmailDialog(formEffect.description)
        is FormFeature.News.TitledMessage.Load -> errorDialogState.value =
            ErrorDialogState(
                isShow = true,
                text = formEffect.message,
            )

        is FormFeature.News.Screen2.Retry -> navController.popBackStack(com.garbetix.form.R.id.form, false)
        else -> Unit
    }
}
