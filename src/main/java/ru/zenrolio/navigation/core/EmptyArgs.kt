/*
 * Parcelable placeholder used as AppScreen's default args; a data class needs a constructor
 * parameter, hence the string.
 */
package ru.zenrolio.navigation.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmptyArgs(val empty: String) : Parcelable
