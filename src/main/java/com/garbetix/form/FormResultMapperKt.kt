/*
 * Turns a form feature state's result into the view model for the result screen. Icon, title,
 * message and the repeat and autopay flags depend on the result state and request type, and the
 * info map supplies the text rows. ClickAction events are mapped to form wishes.
 */
package com.garbetix.form

import android.content.res.Resources
import com.garbetix.form.model.KnownRequestType
import com.garbetix.form.model.ResultState
import com.garbetix.form.mvi.form.FormFeature
import java.math.BigDecimal

/**
 * Result screens for these request types are never offered as repeatable.
 */
val paymentRequestTypes = setOf(
    KnownRequestType.SUBSCRIPTION_PAY,
    KnownRequestType.TEMPLATE_EDIT,
    KnownRequestType.RENEWAL_DEPOSIT,
)

/**
 * Gives null when the state has no result.
 */
fun FormFeature.State.toResultUiModel(
    resources: Resources,
): ResultViewModel2? = result?.let { result ->
    // The server marks a done operation ACCEPTED or SUCCESS.
    val success = result.state == ResultState.ACCEPTED || result.state == ResultState.SUCCESS
    // Keys and values are turned into strings so the lookups below can use plain text keys.
    val info = result.info.entries.associate { (k, v) -> k.toString() to v.toString() }
    val icon =
        when {
            // WAITED shows a loader; ERROR and any other unsuccessful state both get the error
            // icon.
            result.state == ResultState.WAITED -> R.drawable.sci_loader
            result.state == ResultState.ERROR -> R.drawable.sci_error_icon
            !success -> R.drawable.sci_error_icon
            else -> R.drawable.sci_success_icon
        }
    val message =
        if (requestType == KnownRequestType.TEMPLATE_EDIT.name) {
            // A null or empty client message on a template edit falls back to the stock success
            // text; other types show an empty message when it is null.
            result.clientMessage?.takeIf { it.isNotEmpty() } ?: resources.getString(
                R.string.result_template_update_success
            )
        } else {
            result.clientMessage.orEmpty()
        }

    val uuid = identifiers.map["uuid"]
    val templateId = identifiers.map["templateId"]
    val repeatable =
        uuid?.takeIf { it.isNotEmpty() }?.let {
            paymentRequestTypes.contains(KnownRequestType.fromName(requestType)).not() &&
                    result.isRepeatable
        } ?: false
    val invoice = result.hasInvoice
    // The flag is nullable, so null counts as no autopay.
    val autoPay = success && result.isAutopaymentAvailable == true

    // No title while waiting or on error; any other unsuccessful result shows the form title.
    val title =
        if (
            setOf(
                ResultState.WAITED,
                ResultState.ERROR,
            ).contains(result.state)
        ) {
            null
        } else if (success) {
            // A successful recurrent SBP pull shows no title.
            if (requestType == KnownRequestType.SBP_ME2ME_PULL_RECURRENT.name) {
                null
            } else {
                resources.getString(R.string.success)
            }
        } else {
            this.title
        }

    val infoTitle = info["title"]
    val destination = info["destination"]
    val iconUrl = info["iconUrl"]
    val amount = info["amount"]?.let {
        val symbol = info["currencySymbol"]
        // The currency symbol is passed as is and may be null.
        resources.getString(R.string.result_info_amount, SpacedMoneyFormatter().fetchOrigin(it), symbol)
    }
    val commission = info["commission"]?.let { c ->
        val bigDecimal = c.toBigDecimalOrNull()
        // compareTo ignores scale, so "0" and "0.00" both show the zero-commission text; text that
        // does not parse as a number is formatted like any other amount.
        if(bigDecimal != null && bigDecimal.compareTo(BigDecimal.ZERO) == 0) {
            resources.getString(R.string.result_info_commission_zero)
        } else {
            val symbol = info["currencySymbol"]
            resources.getString(
                R.string.result_info_commission,
                SpacedMoneyFormatter().fetchOrigin(c),
                symbol
            )
        }
    }

    val destinationDetail = info["destinationDetail"]
    val purpose = info["purpose"]
    // Null when the state has no button.
    val buttonLabel = button?.label

    ResultViewModel2(
        iconRes = icon,
        message = message,
        isRepeatable = repeatable,
        uuid = uuid,
        templateId = templateId,
        isInvoice = invoice,
        isAutoPay = autoPay,
        title = title,
        infoTitle = infoTitle,
        destination = destination,
        iconUrl = iconUrl,
        amount = amount,
        commission = commission,
        destinationDetail = destinationDetail,
        purpose = purpose,
        buttonLabel = buttonLabel
    )
}

/**
 * Invoice (Busy) and the second button (Hidden) have no wish in FormFeature yet: they give null.
 */
fun ClickAction.toFormEvent(): FormFeature.Wish? =
    when (this) {
        is ClickAction.Idle -> FormFeature.Wish.Close
        is ClickAction.Done -> FormFeature.Wish.ResetForm
        is ClickAction.Busy -> null
        is ClickAction.OpenLink -> FormFeature.Wish.Link(link)
        is ClickAction.Hidden -> null
    }
