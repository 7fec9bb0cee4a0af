/*
 * Holds the text, icons, background and optional margins for the payment information card, with a
 * hash supplied by the caller and an id.
 */
package ru.zenrolio.ui.delegates

import androidx.annotation.DrawableRes

import ru.zenrolio.list.core.row.Row

public data class NSPKInfoPaymentRow(
    val hashcode: Int,
    public val data: Data,
    override val id: Any = "PAYMENT_INFORMATION_BLOCK",
) : Row {
    override val hash: Int get() = hashcode


    public data class Data(
        @DrawableRes
        val backgroundResource: Int?,
        val tspNameShop: String,
        val iconUrlSbp: String?,
        val iconBankUrl: String?,
        val titlePurpose: String,
        val purposePayment: String?,
        val titleBankRecipient : String,
        val bankRecipient: String?,
        val titleAmount : String,
        val amount: String,
        val marginTopInPx: Int?,
        val marginBottomInPx: Int?,
        val marginStartInPx: Int?,
        val marginEndInPx: Int?,
    )
}
