/*
 * Maps a form's product item to a ProductRow, built either from in-app product details or from
 * external card details. Each mapper returns null when no matching detail exists. Both derive the
 * row's view type from the data's hash code, so rows with equal content share a view type.
 */
package com.garbetix.form

import androidx.core.text.buildSpannedString
import com.garbetix.form.model.Field
import com.garbetix.form.view.CardDetailsProvider
import java.math.BigDecimal

internal fun Field.ProductItem.toProductModel(
    productDetails: List<ProductDetailsProvider.ProductDetails>,
    showProductButton: Boolean,
    detailsTargetPlaceIfsuccess: Boolean?,
    productFundsFormatter: MoneySpanFormatter,
    decimal: BigDecimal?,
): ProductRow? {
    // A DIGITALRUBLE item matches any detail with the same id whatever its type. Other items also
    // need a case-insensitive type match.
    val isDigitalRuble = type == "DIGITALRUBLE"
    val detailItem = productDetails.firstOrNull {
        (it.type.equals(type, true) || isDigitalRuble) && it.id == id
    } ?: return null
    val fundsText = detailItem.run {
        // Funds text appears only when credit and own are both known and credit exceeds decimal,
        // or decimal is null. For example, credit 500 with decimal 300 shows it, while decimal 500
        // does not.
        if (credit != null && (decimal == null || credit > decimal)) {
            if (own != null) {
                buildSpannedString {
                    append(productFundsFormatter.formatMoney(own, symbol, 1f))
                    append("\u00a0-\u00a0")
                    append(productFundsFormatter.resources.getString(R.string.currentFunds))
                    append("  ")
                    append(productFundsFormatter.formatMoney(credit, symbol, 1f))
                    append("\u00a0-\u00a0")
                    append(productFundsFormatter.resources.getString(R.string.available))
                }
            } else null
        } else null
    }
    // A detail's summary takes precedence over the funds text. The reload control shows only for
    // digital rubles with no checked state.
    val rowData = ProductRow.Data(
        icon = ResImage(detailItem.productIcon),
        paymentSystemIcon = detailItem.paymentSystemIcon,
        paymentSystemName = null,
        name = detailItem.name,
        suffix = detailItem.suffix,
        sum = productFundsFormatter.formatMoney(detailItem.sum, detailItem.symbol, .75f),
        details = detailItem.summary ?: fundsText,
        showButton = showProductButton,
        checked = detailsTargetPlaceIfsuccess,
        showReload = isDigitalRuble && detailsTargetPlaceIfsuccess == null
    )
    return ProductRow(
        id = value,
        viewType = rowData.hashCode(),
        data = rowData
    )
}

internal fun Field.ProductItem.toExternalCardModel(
    showProductButton: Boolean,
    externalCardDetails: List<CardDetailsProvider.ExternalCardDetails>,
): ProductRow? {
    // External cards match on card id alone and carry no sum or details. A missing bank icon URL
    // leaves the icon null, while a missing payment system icon becomes 0.
    val detailItem = externalCardDetails.firstOrNull { it.cardId == this.id } ?: return null
    val isDigitalRuble = type == "DIGITALRUBLE"
    val rowData = ProductRow.Data(
        icon = detailItem.bankIconUrl?.let { UrlImage(it) },
        paymentSystemIcon = detailItem.paymentSystemIcon ?: 0,
        paymentSystemName = detailItem.paymentSystemName,
        name = detailItem.bankName,
        suffix = detailItem.suffix,
        sum = null,
        details = null,
        showButton = showProductButton,
        checked = null,
        showReload = isDigitalRuble
    )
    return ProductRow(
        id = value,
        viewType = rowData.hashCode(),
        data = rowData
    )
}
