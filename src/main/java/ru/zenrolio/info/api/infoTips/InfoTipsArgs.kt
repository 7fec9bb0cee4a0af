/*
 * Parcelable arguments made up of a title, payment options and four lists of strings.
 */
package ru.zenrolio.info.api.infoTips

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.zenrolio.ui.views.items.PaymentsHowToPayView

@Parcelize
data class InfoTipsArgs(
    val title: String,
    val options: PaymentsHowToPayView.PaymentOptions,
    val stepsDescription: ArrayList<String>,
    val listShop: ArrayList<String>,
    val listMobile: ArrayList<String>,
    val listDesktop: ArrayList<String>,
) : Parcelable
