/*
 * Carries everything TitleTextWithButtonBottomSheet shows, plus the request key its results are
 * sent under, parcelized so it fits in a fragment arguments bundle.
 */
package ru.zenrolio.ui.dialogs.bottomsheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TitleTextWithButtonBottomSheetArgs(
    val title: CharSequence,
    val styleDescriptionId: Int?,
    val description: CharSequence,
    val descriptionSign: CharSequence?,
    val buttonText: CharSequence,
    val requestKeyForResultListener: String,
    val visibleLogo: Boolean
) : Parcelable {

    /**
     * Short form: default description style, no sign and a hidden logo.
     */
    constructor (
        title: String, description: String, buttonText: String,
        requestKeyForResultListener: String
    ) : this(
        title = title,
        styleDescriptionId = null,
        description = description,
        descriptionSign = null,
        buttonText = buttonText,
        requestKeyForResultListener = requestKeyForResultListener,
        visibleLogo = false
    )
}
