/*
 * Opens a web view at the given payment URL and pairs the back URL with the intercept type that
 * sets navigation once that URL is intercepted.
 */
package ru.zenrolio.scoring.impl.presentation.bind_card.viewmodel

import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.BackUrlWithNavigationAfterIntercept
import ru.zenrolio.navigation.core.InterceptUrlType
import ru.zenrolio.navigation.core.WebViewArgs

/**
 * Passes the arguments through unchanged, and no URL is checked here.
 */
internal fun BindCardViewModel.openBindCardWebView(bestPayUrl: String, backUrl: String, navigationTypeAfterIntercept: InterceptUrlType) {
    navigationDelegate.navigateTo(
        AppScreen.WebView(
            WebViewArgs(
                bestPayUrl,
                BackUrlWithNavigationAfterIntercept(
                    backUrl = backUrl,
                    navigationTypeAfterIntercept = navigationTypeAfterIntercept
                )
            )
        )
    )
}
