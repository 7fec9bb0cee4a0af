/*
 * Parcelable argument bundle for a result screen. It sets the color and icon, the header and
 * content texts with their styles, a primary button, an optional secondary button, and three lists
 * of additional items.
 */
package ru.zenrolio.result.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * secondaryButtonText defaults to null. Both button actions default to BACK, and backButtonAction
 * and urlForNextStep stay null unless a caller sets them.
 */
@Parcelize
data class ResultArgs(
    val resultColor: ResultColor,
    val resultContentIcon: ResultContentIcon,
    val beforeHeaderInfo: List<ResultAdditionalItem> = listOf(),
    val headerText: String,
    val beforeContentInfo: List<ResultAdditionalItem> = listOf(),
    val contentText: String,
    val headerTextStyle: ResultTextStyle,
    val contentTextStyle: ResultTextStyle,
    val buttonText: String,
    val buttonIconResource: Int? = null,
    val buttonStyle: ResultButtonStyle = ResultButtonStyle.PURPLE,
    val buttonAction: ResultButtonAction = ResultButtonAction.BACK,
    val secondaryButtonText: String? = null,
    val secondaryButtonStyle: ResultButtonStyle = ResultButtonStyle.TRANSPARENT,
    val secondaryButtonAction: ResultButtonAction = ResultButtonAction.BACK,
    val additionalItems: List<ResultAdditionalItem> = listOf(),
    val backButtonAction: ResultButtonAction? = null,
    val urlForNextStep: String? = null
): Parcelable
