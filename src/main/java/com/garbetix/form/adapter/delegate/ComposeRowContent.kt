/*
 * Renders one form row in Compose. Row clicks and banner closes go to the holder's event handler,
 * link clicks go to the delegate's linkHandler, and the theme's all-caps setting goes to the
 * buttons.
 */
package com.garbetix.form.adapter.delegate

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garbetix.form.ListItem

internal class ComposeRowContent(
    val row: ListItem,
    val delegate: ComposeDelegate,
    val holder: ComposeDelegate.VH,
) {

    @Composable
    fun Content() {
        // Fully qualified to call this package's ListItem composable rather than the imported
        // ListItem row type; a null linkHandler becomes a no-op.
        com.garbetix.form.adapter.delegate.ListItem(
            modifier = Modifier,
            row = row,
            onClick = ComposeDispatchListener(holder),
            onLinkClick = delegate.linkHandler ?: {},
            onBannerCloseClick = ComposeBannerPlaceholderListener(holder),
            buttonTextAllCaps = holder.formTheme.buttonTextAllCaps
        )
    }
}
