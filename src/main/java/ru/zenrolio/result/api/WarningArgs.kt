/*
 * Parcelable arguments for a warning, made of header, content and button texts plus secondary
 * button text and an optional click callback. The callback is marked RawValue, so Parcelize writes
 * it with Parcel.writeValue instead of as typed data.
 */
package ru.zenrolio.result.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class WarningArgs(
    val headerText: String,
    val contentText: String,
    val buttonText: String,
    val secondaryButtonText: String,
    val onSecondaryButtonClick: @RawValue (() -> Unit)?,
): Parcelable {

    /**
     * Three-text form that passes empty secondary text and a null callback.
     */
    constructor(
        headerText: String,
        contentText: String,
        buttonText: String,
    ): this(
        headerText,
        contentText,
        buttonText,
        "",
        null,
    )

}
