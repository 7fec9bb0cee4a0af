/*
 * Turns a tap offset into a link click through the text's "URL" annotations.
 */
package com.garbetix.form.mvi.result.compose

import androidx.compose.ui.text.AnnotatedString

private class ScreenContentScrollableLinkClick(
    private val annotatedText: AnnotatedString,
    private val onLinkClick: (String) -> Unit,
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        // Start and end both equal the offset, so only annotations covering that position match.
        // If several match, the first is used; if none match, onLinkClick is not called.
        annotatedText.getStringAnnotations("URL", offset, offset).firstOrNull()
            ?.let { onLinkClick.invoke(it.item) }
    }
}
