package com.garbetix.form

import android.content.res.Resources
import com.garbetix.form.model.KnownRequestType
import com.garbetix.form.model.ResultState
import com.garbetix.form.mvi.form.FormFeature
import java.math.BigDecimal

/**
 * Results of these request types are never offered for repeat, whatever result.isRepeatable says.
 */
val paymentRequestTypes = setOf(
    KnownRequestType.SUBSCRIPTION_PAY,
    KnownRequestType.TEMPLATE_EDIT,
    KnownRequestType.RENEWAL_DEPOSIT,
)

fun FormFeature.State.toResultUiModel(
    resources: Resources,
): ResultViewModel2? = result?.let { result ->
    val icon =
        when {
            // Order matters: WAITED and ERROR are checked before success, so an ERROR result shows
            // the error icon even when success is true.
            result.state == ResultState.WAITED -> R.drawable.sci_loader
            result.state == ResultState.ERROR -> R.drawable.sci_error_icon
            !result.success -> R.drawable.sci_error_icon
            else -> R.drawable.sci_success_icon
        }
    val message =
        if (requestType == KnownRequestType.TEMPLATE_EDIT.name) {
            // An empty client message falls back to the template-update text, whether or not the
            // result succeeded.
            result.clientMessage.takeIf { it.isNotEmpty() } ?: resources.getString(
                R.string.result_template_update_success
            )
        } else {
            result.clientMessage
        }

    val uuid = this.uuid.value
    val templateId = this.templateId.value
    val repeatable =
        uuid?.takeIf { it.isNotEmpty() }?.let {
            paymentRequestTypes.contains(KnownRequestType.fromName(requestType)).not() &&
                    result.isRepeatable
        } ?: false
    val invoice = result.hasInvoice
    val autoPay = result.success && result.isAutopaymentAvailable == true

    // No title while waiting or on error; a failed result shows its own title.
    val title =
        if (
            setOf(
                ResultState.WAITED,
                ResultState.ERROR,
            ).contains(result.state)
        ) {
            null
        } else if (result.success) {
            if (requestType == KnownRequestType.SBP_ME2ME_PULL_RECURRENT.name) {
                null
            } else {
                resources.getString(R.string.success)
            }
        } else {
            result.title
        }

    val infoTitle = result.info["title"]
    val destination = result.info["destination"]
    val iconUrl = result.info["iconUrl"]
    val amount = result.info["amount"]?.let {
        val symbol = result.info["currencySymbol"]
        resources.getString(R.string.result_info_amount, SpacedMoneyFormatter().fetchOrigin(it), symbol)
    }
    val commission = result.info["commission"]?.let { c ->
        val bigDecimal = c.toBigDecimalOrNull()
        // compareTo treats "0.00" and "0" as equal zero, while equals would not; unparsable text
        // is formatted as given.
        if(bigDecimal != null && bigDecimal.compareTo(BigDecimal.ZERO) == 0) {
            resources.getString(R.string.result_info_commission_zero)
        } else {
            val symbol = result.info["currencySymbol"]
            resources.getString(
                R.string.result_info_commission,
                SpacedMoneyFormatter().fetchOrigin(c),
                symbol
            )
        }
    }

    val destinationDetail = result.info["destinationDetail"]
    val purpose = result.info["purpose"]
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

fun ClickAction.toFormEvent(): FormFeature.FormAction2 =
    when (this) {
        is ClickAction.Idle -> FormFeature.FormAction2.CancelForm
        is ClickAction.Done -> FormFeature.FormAction2.Retry
        is ClickAction.Busy -> FormFeature.FormAction2.Back2
        is ClickAction.OpenLink -> FormFeature.FormAction2.Link(link)
        is ClickAction.Hidden -> FormFeature.FormAction2.RetryForm
    }
