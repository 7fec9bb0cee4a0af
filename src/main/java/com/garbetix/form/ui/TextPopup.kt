/*
 * Shows a short text in a rounded panel that is centered in a popup. The caller keeps the popup on
 * screen and removes it when onDismissRequest fires.
 */
package com.garbetix.form.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.AbsoluteRoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.garbetix.form.R

@Composable
fun TextPopup(label: String, onDismissRequest: () -> Unit) {
    // With focusable set, the popup takes input focus, so a back press or a tap outside it calls
    // onDismissRequest.
    Popup(
        alignment = Alignment.Center,
        onDismissRequest = onDismissRequest,
        properties = PopupProperties(focusable = true),
    ) {
        Surface(
            shape = AbsoluteRoundedCornerShape(dimensionResource(id = R.dimen.corner_radius)),
            color = colorResource(id = R.color.input_background)
        ) {
            Text(
                modifier = Modifier.padding(dimensionResource(id = R.dimen.padding_medium)),
                text = label,
                style = MaterialTheme.typography.body1,
                color = colorResource(id = R.color.text_popup_color)
            )
        }
    }
}
