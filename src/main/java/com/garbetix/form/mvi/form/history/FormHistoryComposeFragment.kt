/*
 * Hosts a Compose-based history screen in a fragment. Once the view is created, it renders the
 * screen inside the app's Theme, taking the primary colour and button corner radius from the
 * injected FormTheme. The same Koin scope and theme are passed down to the screen.
 */
package com.garbetix.form.mvi.form.history

import android.os.Bundle
import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.garbetix.form.R
import com.garbetix.form.di.FormTheme
import com.garbetix.form.ui.Theme
import org.koin.core.scope.Scope

class FormHistoryComposeFragment(private val formTheme: FormTheme, private val koin: Scope) :
    Fragment(R.layout.fragment_compose_history) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as? ComposeView)?.setContent {
            Theme(
                colorPrimary = Color(formTheme.colorPrimary),
                buttonCornerRadius = formTheme.buttonCornerRadius,
                content = {
                    FormHistoryScreen(modifier = Modifier, koin = koin, formTheme = formTheme)
                }
            )
        }
    }

}
