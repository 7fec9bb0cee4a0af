/*
 * Hosts the SMS confirmation screen in Compose. The fragment inflates its layout, expects the root
 * to be a ComposeView, and sets SmsScreen as its content inside the app Theme built from the
 * injected FormTheme. Navigation arguments come lazily from the fragment's bundle through navArgs.
 * They are passed to SmsScreen together with the Koin scope, the fragment's NavController and the
 * theme.
 */
package com.garbetix.form.mvi.sms.compose

import android.os.Bundle
import android.view.View
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.garbetix.form.R
import com.garbetix.form.SmsComposeFragmentArgs
import com.garbetix.form.di.FormTheme
import com.garbetix.form.mvi.sms.SmsArgs
import com.garbetix.form.ui.Theme
import org.koin.core.scope.Scope

/**
 * Фрагмент, нужный для запуска Jetpack Compose приложения
 * formTheme - Тема, переданная в конструктор
 */
class SmsComposeFragment(
    private val formTheme: FormTheme,
    private val koin: Scope
) : Fragment(R.layout.fragment_sms_compose) {

    /**
     * Use `by navArgs {}` delegate to read [SmsArgs] arguments from the bundle.
     */
    private val navArgs by navArgs<SmsComposeFragmentArgs>()

    /**
     * On view created, set the composable content.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as? ComposeView)?.setContent {
            Theme(
                colorPrimary = Color(formTheme.colorPrimary),
                buttonCornerRadius = formTheme.buttonCornerRadius
            ) {
                // navArgs is first read here, inside the content lambda; if the fragment has no
                // arguments bundle the delegate throws.
                val fragmentArgs: SmsArgs = navArgs.args
                SmsScreen(
                    args = fragmentArgs,
                    koin = koin,
                    navController = findNavController(),
                    formTheme = formTheme,
                    buttonTextAllCaps = formTheme.buttonTextAllCaps
                )
            }
        }
    }
}
