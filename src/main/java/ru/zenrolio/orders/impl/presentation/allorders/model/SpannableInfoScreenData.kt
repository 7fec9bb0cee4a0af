/*
 * Carries text for a spannable description with an optional link range, colour and click action;
 * the secondary constructor builds the case with no link.
 */
package ru.zenrolio.orders.impl.presentation.allorders.model

/**
 * Data for creating a spannable information screen.
 */
data class SpannableInfoScreenData(
    val existsLink: Boolean,
    val descriptionText: String?,
    val hrefDescription: String?,
    val actionForLink: () -> Unit = {},
    val colorLinkText: Int,
    val startIndexLink: Int,
    val endIndexLink: Int
) {
    // Builds the form without a link: existsLink is false, there is no href, and the colour and
    // link indices are all zero.
    constructor(
        descriptionText: String?,
        actionForLink: () -> Unit
    ) : this(
        existsLink = false,
        descriptionText = descriptionText,
        hrefDescription = null,
        actionForLink = actionForLink,
        colorLinkText = 0,
        startIndexLink = 0,
        endIndexLink = 0
    )
}
