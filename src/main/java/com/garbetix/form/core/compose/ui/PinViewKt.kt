/*
 * Draws a digit-entry control: a BasicTextField whose decoration box draws one DigitView per slot,
 * showing a typed digit or, for an empty slot, an underline. The field holds no text of its own;
 * each recomposition rebuilds its TextFieldValue from the caller's value. Typed text goes through
 * a wrapper to the caller's callback, so the caller must pass the new string back for it to
 * appear. A LaunchedEffect keyed on the focus flag and a counter requests focus and then opens the
 * software keyboard.
 */
package com.garbetix.form.core.compose.ui

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garbetix.form.NoOpTextToolbar
import com.garbetix.form.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.job

/**
 * Applies padding only above and below; the slot's width comes from containerSize on the Text.
 */
@Composable
fun DigitView(
    character: Char?,
    digitColor: Color,
    digitSize: TextUnit,
    containerSize: Dp,
    containerPaddingSize: Dp,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(
            top = containerPaddingSize,
            bottom = containerPaddingSize
        ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier.width(containerSize),
            text = character?.toString() ?: "",
            fontSize = digitSize,
            color = digitColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
        // The underline is narrower than the slot by the padding on each side, e.g. containerSize
        // 32.dp with padding 2.dp gives a 28.dp line.
        if (character == null) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.baseline_4dp)))
            Box(
                modifier = Modifier
                    .background(digitColor)
                    .height(dimensionResource(R.dimen.baseline_4dp))
                    .width(containerSize - containerPaddingSize * 2)
            )
        }

    }
}

/**
 * By default containerSize is twice the digit size taken as dp, so 16.sp gives 32.dp slots.
 */
@Composable
fun PinView(
    value: String,
    onValueChange: (String?, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    isFocused: Boolean = false,
    invalidateCounter: Int = 0,
    digitCount: Int = 4,
    digitColor: Color = MaterialTheme.colors.onBackground,
    digitSize: TextUnit = 16.sp,
    containerSize: Dp = digitSize.value.dp * 2,
    containerPaddingSize: Dp = dimensionResource(R.dimen.baseline_2dp)
) {
    val focusRequester = remember { FocusRequester() }
    @OptIn(ExperimentalComposeUiApi::class)
    val keyboardController = LocalSoftwareKeyboardController.current

    // Drops every edit while disabled. The flag is true only when the length equals digitCount:
    // with 4 slots, "123" gives false and "1234" gives true. Longer text is not cut and comes with
    // false.
    val handledValueChange: (String) -> Unit = { st: String ->
        if (isEnabled) onValueChange(st, st.length == digitCount)
    }

    // TextUtils.isDigitsOnly rejects a value with any non-digit character, and the field then
    // shows empty text.
    val validatedValue = if (TextUtils.isDigitsOnly(value)) value else ""

    // The provider covers only this field, so other text fields keep their usual toolbar.
    CompositionLocalProvider(LocalTextToolbar provides NoOpTextToolbar) {
        // The selection is always placed at the end of the text, so the cursor cannot be moved and
        // edits always happen at the end.
        BasicTextField(
            value = TextFieldValue(
                text = validatedValue,
                selection = TextRange(validatedValue.length)
            ),
            onValueChange = {
                handledValueChange(it.text)
            },
            modifier = modifier.focusRequester(focusRequester),
            enabled = isEnabled,
            readOnly = false,
            singleLine = false,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            decorationBox = {
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // Always draws exactly digitCount slots. getOrNull returns null past the end
                    // of value, which gives an underlined empty slot, and characters beyond the
                    // last slot are not drawn.
                    for (i in 0 until digitCount) {
                        val character = value.getOrNull(i)
                        DigitView(
                            character = character,
                            digitColor = digitColor,
                            digitSize = digitSize,
                            containerSize = containerSize,
                            containerPaddingSize = containerPaddingSize
                        )
                        // Puts gaps only between slots, so four slots get three gaps.
                        if (i < digitCount - 1) {
                            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.baseline_3dp)))
                        }
                    }
                }
            }
        )
    }
    // Incrementing invalidateCounter reruns the effect while isFocused stays true, asking for
    // focus again. A change of either key cancels the run that is still going.
    LaunchedEffect(key1 = isFocused, key2 = invalidateCounter) {
        if (isFocused) {
            focusRequester.requestFocus()
            // The completion handler is added only after the delay ends, so a run cancelled during
            // the wait never opens the keyboard.
            delay(300)
            // shows the keyboard once this effect's job completes
            coroutineContext.job.invokeOnCompletion {
                keyboardController?.show()
            }
        }
    }
}
