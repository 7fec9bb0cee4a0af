/*
 * Parcelable arguments for scoring forms; requestType defaults to "partial_scoring" when omitted.
 */
package ru.zenrolio.scoring.forms.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class ScoringFormsArgs(
  val requestType: String = "partial_scoring",
) : Parcelable {
  public companion object
}
