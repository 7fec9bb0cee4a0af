/*
 * Parcelable InterceptUrlType marker; its Unit field holds no data, so all instances compare
 * equal.
 */
package ru.zenrolio.navigation.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InterceptTypeBindCard(val u: Unit) : Parcelable, InterceptUrlType
