/*
 * Parcelable InterceptUrlType marker; the Unit field carries nothing, so any two instances are
 * equal.
 */
package ru.zenrolio.navigation.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InterceptTypeSubscriptionDetails(val u: Unit) : Parcelable, InterceptUrlType
