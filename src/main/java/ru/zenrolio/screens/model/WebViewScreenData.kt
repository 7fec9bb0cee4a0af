/*
 * Pairs a required url with a backUrl that may be null.
 */
package ru.zenrolio.screens.model

data class WebViewScreenData(
    val url: String,
    val backUrl: String?
)
