/*
 * Shows a Material alert dialog with a title, a body text and a single text button. One onDismiss
 * callback handles both a tap on the button and a dismiss request from outside the dialog, such as
 * a tap outside it or the back key.
 */
package com.garbetix.form.core.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.garbetix.form.R

@Composable
fun ErrorDialog(
    title: String,
    text: String,
    modifier: Modifier = Modifier,
    buttonText: String = stringResource(id = R.string.close),
    onDismiss: () -> Unit = {}
) {
    AlertDialog(
        modifier = modifier,
        title = {
            Text(text = title)
        },
        buttons = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.space_s)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The default onDismiss does nothing, so the caller must pass a callback that
                // removes the dialog from composition for either way of closing it to work.
                TextButton(onClick = onDismiss) {
                    // The label is always shown in upper case, whatever case buttonText has:
                    // "Close" becomes "CLOSE".
                    Text(text = buttonText.uppercase())
                }
            }
        },
        text = {
            Text(text = text)
        },
        shape = MaterialTheme.shapes.medium,
        onDismissRequest = onDismiss
    )
}
