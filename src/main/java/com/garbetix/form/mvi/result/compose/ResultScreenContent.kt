/*
 * Wraps the result screen's dependencies in a composable function object. Invoking it calls
 * renderResultScreen with the Koin scope, NavController, dialog and postScreen callbacks, the
 * ClickAction subject and the all-caps flag, all unchanged. Holding them as fields lets one
 * instance stand wherever a @Composable () -> Unit is expected.
 */
package com.garbetix.form.mvi.result.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.navigation.NavController
import com.garbetix.form.ClickAction
import io.reactivex.subjects.PublishSubject
import org.koin.core.scope.Scope

private class ResultScreenContent(
    private val koin: Scope,
    private val navController: NavController,
    private val showAddEmailDialog: (String) -> Unit,
    private val postScreen: (LayoutCoordinates) -> Unit,
    private val uiEventSubject: PublishSubject<ClickAction>,
    private val buttonTextAllCaps: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        renderResultScreen(
            koin = koin,
            navController = navController,
            showAddEmailDialog = showAddEmailDialog,
            postScreen = postScreen,
            uiEventSubject = uiEventSubject,
            buttonTextAllCaps = buttonTextAllCaps
        )
    }
}
