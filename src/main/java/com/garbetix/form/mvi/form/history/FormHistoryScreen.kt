/*
 * Shows a scrollable transaction history driven by an RxJava feature and reports the scroll
 * position back to it. FormHistoryScreen takes HistoryFeature from the Koin scope, maps each
 * emitted state to RowsState with toHistoryState, and holds the result as Compose state that
 * HistoryList draws. Scroll data flows the other way: the first visible index goes as
 * FormState.Content into a PublishSubject, is mapped to ScrollToPositionAction, and is fed to the
 * feature while the DisposableEffect is active.
 */
package com.garbetix.form.mvi.form.history

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.garbetix.form.FormState
import com.garbetix.form.HistoryFormatting.toHistoryState
import com.garbetix.form.RowsState
import com.garbetix.form.TransactionRow
import com.garbetix.form.core.compose.ui.UikitScreenSpinner
import com.garbetix.form.di.FormTheme
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import org.koin.core.scope.Scope

@Composable
fun HistoryList(
    modifier: Modifier,
    lazyListState: LazyListState,
    viewModel: RowsState,
    formTheme: FormTheme
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {

        LazyColumn(
            modifier = Modifier,
            state = lazyListState
        ) {

            // The item count is every row, but the when below has no else branch, so a row that is
            // not a TransactionRow takes a slot and draws nothing.
            items(viewModel.rows.size) {

                when (val item = viewModel.rows[it]) {
                    is TransactionRow -> {
                        HistoryItem(
                            modifier = Modifier.fillMaxWidth(),
                            icon = item.content.icon,
                            date = item.content.date,
                            success = item.content.success,
                            statusLabel = item.content.statusLabel,
                            amount = item.content.amount
                        )
                    }
                }

            }

        }

        // Because it comes after the LazyColumn inside the Box, the spinner is drawn on top of the
        // list rather than replacing it.
        if (viewModel.expanded) {

            // The theme flag picks between the kit spinner without a dimmed background and a plain
            // centred progress indicator.
            if (formTheme.uikitScreenSpinner) {
                UikitScreenSpinner(formTheme = formTheme, backgroundDim = false)
            } else {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }


        }

    }
}

@Composable
fun FormHistoryScreen(
    modifier: Modifier = Modifier,
    koin: Scope,
    formTheme: FormTheme
) {

    val feature = koin.get<HistoryFeature>()

    // remember keeps one subject across recompositions, so the scroll collector below and the
    // forwarding subscription use the same instance.
    val uiEventSubject = remember {
        PublishSubject.create<FormState>()
    }

    // Forwards UI events to the feature as actions while the screen is active.
    DisposableEffect(key1 = feature) {
        val disposable = CompositeDisposable()
        disposable.add(
            uiEventSubject
                .map(FormState::toFeatureAction)
                .subscribe(feature)
        )

        // Disposing ends forwarding when the screen leaves composition or the feature instance
        // changes, and the effect then resubscribes to the new one.
        onDispose {
            disposable.dispose()
        }
    }

    val resources = LocalContext.current.resources

    val state = Observable.wrap(feature).map {
        // Until the feature emits, the list starts from the initial RowsState with no rows.
        it.toHistoryState(resources)
    }.subscribeAsState(RowsState(emptyList(), true))

    val lazyListState = rememberLazyListState()

    // Reports the index of the first visible item whenever the list scrolls.
    LaunchedEffect(key1 = lazyListState) {
        // With no visible items, such as an empty list, index 0 is reported, and snapshotFlow
        // emits only when the index changes, so scrolling within one item sends nothing.
        snapshotFlow { lazyListState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0 }.collect {
            uiEventSubject.onNext(FormState.Content(it))
        }
    }

    HistoryList(modifier, lazyListState, state.value, formTheme)

}

/**
 * Content, FormState's one subtype, scrolls the history to its position.
 */
internal fun FormState.toFeatureAction(): HistoryFeature.Wish =
    HistoryFeature.Wish.ScrollToPositionAction((this as FormState.Content).value)
