/*
 * Deprecated set of six button actions, each holding a lowercase string and used by
 * SubscriptionButtonModel.
 */
package ru.zenrolio.subscriptions.api.model

@Deprecated("")
enum class SubscriptionButtonAction(
    val stringValue: String,
) {
    OPEN("open"),
    OPEN_OFFER("open_offer"),
    CLOSE("close"),
    PAY_FIRST_PART("pay_first_part"),
    BUY_SUBSCRIPTION("buy_subscription"),
    BOTTOM_SHEET_SHOW("bottomsheet_show"),
    ;

    companion object {
        /**
         * Matches stringValue exactly; any unknown string yields CLOSE, e.g. "bottom_sheet_show"
         * gives CLOSE because BOTTOM_SHEET_SHOW holds "bottomsheet_show".
         */
        fun fromStringValue(stringValue: String): SubscriptionButtonAction =
            when (stringValue) {
                OPEN.stringValue -> OPEN
                OPEN_OFFER.stringValue -> OPEN_OFFER
                CLOSE.stringValue -> CLOSE
                PAY_FIRST_PART.stringValue -> PAY_FIRST_PART
                BUY_SUBSCRIPTION.stringValue -> BUY_SUBSCRIPTION
                BOTTOM_SHEET_SHOW.stringValue -> BOTTOM_SHEET_SHOW
                else -> CLOSE
            }
    }
}
