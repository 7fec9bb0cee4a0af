/*
 * Wraps a row's Compose content in Theme built from the holder's form theme, so primary colour and
 * button corner radius apply to everything ComposeRowContent draws.
 */
package com.garbetix.form.adapter.delegate

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garbetix.form.ListItem
import com.garbetix.form.ui.Theme

internal class ComposeThemedRow(
    val holder: ComposeDelegate.VH,
    val row: ListItem,
    val delegate: ComposeDelegate,
) {

    @Composable
    fun Content() {
        // Color(Int) reads colorPrimary as a packed ARGB value.
        Theme(
            colorPrimary = Color(holder.formTheme.colorPrimary),
            buttonCornerRadius = holder.formTheme.buttonCornerRadius,
        ) {
            // Holds no state of its own, only the row, delegate and holder it reads from, so a new
            // instance on each recomposition renders the same.
            ComposeRowContent(
                row = row,
                delegate = delegate,
                holder = holder,
            ).Content()
        }
    }
}
