/*
 * Parcelable card binding arguments where only isReturnedByBackUrl is required; mode defaults to
 * CREATE.
 */
package ru.zenrolio.scoring.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BindCardArgs(
    val isReturnedByBackUrl: Boolean,
    val isRescoring: Boolean = false,
    val mode: BindCardMode = BindCardMode.CREATE,
    val subscriptionId: String? = null,
) : Parcelable
