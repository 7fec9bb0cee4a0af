/*
 * Display strings for a subscription payment card; every field except totalPeriod may be null.
 */
package ru.zenrolio.ui.views.layouts

data class SubscriptionPaymentCardModel(
    val totalPeriod: String,
    val percentDiscount: String?,
    val percentDiscountOfHeadView: String?,
    val titleDiscountOfHeadView: String?,
    val priceWithDiscount: String?,
    val priceForMonth: String?,
    val priceWithoutDiscount: String?,
    val marketingCostText: String?,
)
