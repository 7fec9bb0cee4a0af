/*
 * Sealed Parcelable root of the additional item types, so when-checks over them are exhaustive.
 */
package ru.zenrolio.result.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed interface ResultAdditionalItem : Parcelable
