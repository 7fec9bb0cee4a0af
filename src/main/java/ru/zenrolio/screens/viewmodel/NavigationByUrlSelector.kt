/*
 * Only navigateByUri requires both a URL and a non-null type. The other two accept a null type,
 * and navigateByText also receives the page's text.
 */
package ru.zenrolio.screens.viewmodel

import android.net.Uri
import ru.zenrolio.navigation.core.InterceptUrlType

/**
 * Chooses where to go after a web page: from an intercepted return URL, from the page type alone
 * (back), or from a failed page's text.
 */
interface NavigationByUrlSelector {
    fun navigateByUri(url: Uri, interceptUrlType: InterceptUrlType)
    fun navigateByType(type: InterceptUrlType?)
    fun navigateByText(type: InterceptUrlType?, webViewText: CharSequence)
}
