/*
 * Parcelable pair of a back URL string and an InterceptUrlType value, passable together as screen
 * args.
 */
package ru.zenrolio.navigation.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BackUrlWithNavigationAfterIntercept(
    val backUrl: String,
    val navigationTypeAfterIntercept: InterceptUrlType
) : Parcelable
