/*
 * Material top app bar showing a text title and one clickable navigation icon, drawn flat on the
 * theme background color.
 */
package com.garbetix.form.core.compose.ui

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

@Composable
fun Toolbar(
    title: String, icon: ImageVector,
    modifier: Modifier = Modifier,
    onIconClick: () -> Unit = {}
) {
    // Zero elevation and the theme background make the bar blend into the screen with no shadow;
    // the icon click defaults to a no-op.
    TopAppBar(
        title = { Text(text = title) },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onIconClick) {
                Icon(icon, null)
            }
        },
        backgroundColor = MaterialTheme.colors.background,
        elevation = 0.dp
    )
}
