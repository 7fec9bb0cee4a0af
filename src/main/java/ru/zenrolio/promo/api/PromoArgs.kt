/*
 * Parcelable promo screen arguments; the back button action defaults to BACK.
 */
package ru.zenrolio.promo.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromoArgs(
    val backButtonAction: PromoBackButtonAction = PromoBackButtonAction.BACK,
) : Parcelable
