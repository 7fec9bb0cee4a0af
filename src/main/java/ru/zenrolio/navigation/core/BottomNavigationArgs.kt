/*
 * Parcelable args holding a nullable, mutable tab, so a holder can reassign or clear it later.
 */
package ru.zenrolio.navigation.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BottomNavigationArgs(
    var tab: Tab?,
) : Parcelable
