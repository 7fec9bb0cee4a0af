/*
 * Parcelable snapshot of one form field's name, title, type and second-input focus flag.
 */
package com.garbetix.form.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FieldPreview(
    val fieldName: String,
    val title: String,
    val type: Field.Type,
    val additionalParams: AdditionalParams,
) : Parcelable {

    /**
     * Must be Parcelable itself because the parcelized parent stores it as a constructor property.
     */
    @Parcelize
    data class AdditionalParams(
        val isSecondInputFocused: Boolean
    ) : Parcelable
}
