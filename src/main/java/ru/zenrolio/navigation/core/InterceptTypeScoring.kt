/*
 * Parcelable InterceptUrlType carrying a query parameter name; the empty companion lets extension
 * functions attach to the type itself.
 */
package ru.zenrolio.navigation.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InterceptTypeScoring(
    val codeQueryParamName: String
) : Parcelable, InterceptUrlType {
    companion object
}
