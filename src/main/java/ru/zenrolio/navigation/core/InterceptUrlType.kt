/*
 * Sealed Parcelable root; direct implementations must share this package and module.
 */
package ru.zenrolio.navigation.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed interface InterceptUrlType : Parcelable
