/*
 * Parcelable web view arguments: required URL and a nullable back-navigation target.
 */
package ru.zenrolio.navigation.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebViewArgs(
    val url: String,
    val backUrlNavigation: BackUrlWithNavigationAfterIntercept?,
) : Parcelable
