/*
 * Source of product records, delivered as one asynchronous list. Each record is parcelable and
 * carries the account, balance amounts, currency symbol and drawable icons.
 */
package com.garbetix.form

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import io.reactivex.Single
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

interface ProductDetailsProvider {
    /**
     * Subscribers receive either the whole list or an error, never partial items.
     */
    val productsDetails: Single<List<ProductDetails>>

    /**
     * own, credit and summary default to null, and symbol defaults to the ruble sign; suffix has
     * no default but may be null.
     */
    @Parcelize
    data class ProductDetails(
        val accountNumber: String,
        val id: String,
        val type: String,
        val name: String,
        val sum: BigDecimal,
        val own: BigDecimal? = null,
        val credit: BigDecimal? = null,
        val symbol: String = "₽",
        val suffix: String?,
        @DrawableRes val productIcon: Int,
        @DrawableRes val paymentSystemIcon: Int,
        val summary: String? = null
    ) : Parcelable {
        companion object {
            const val NSZH = "NSZH"
            const val CARD = "CARD"
            const val INVESTMENT = "INVESTMENT"
            const val LOAN = "LOAN"
            const val ACCOUNT = "ACCOUNT"
        }
    }
}
