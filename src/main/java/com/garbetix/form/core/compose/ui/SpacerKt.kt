/*
 * Empty layout gap sized by optional width and height.
 */
package com.garbetix.form.core.compose.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun Spacer(width: Dp = Dp.Unspecified, height: Dp = Dp.Unspecified) {
    // Calls the foundation Spacer(modifier), not itself; an Unspecified dimension leaves that axis
    // unconstrained.
    Spacer(
        modifier = Modifier.size(width, height)
    )
}
