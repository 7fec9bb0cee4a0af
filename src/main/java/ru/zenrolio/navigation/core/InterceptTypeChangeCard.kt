/*
 * Parcelable InterceptUrlType marker with a data-free Unit field, making every instance equal to
 * every other.
 */
package ru.zenrolio.navigation.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InterceptTypeChangeCard(val u: Unit) : Parcelable, InterceptUrlType
