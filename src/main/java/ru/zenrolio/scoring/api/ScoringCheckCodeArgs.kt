/*
 * Parcelable arguments holding one code string, so it fits in a Bundle.
 */
package ru.zenrolio.scoring.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScoringCheckCodeArgs(
    val code: String
) : Parcelable
