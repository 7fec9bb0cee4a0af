/*
 * Parcelable data class holding one name string, so it can travel inside Bundles or screen args.
 */
package ru.zenrolio.navigation.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AfterNavigationAction(
    val name: String
):Parcelable
