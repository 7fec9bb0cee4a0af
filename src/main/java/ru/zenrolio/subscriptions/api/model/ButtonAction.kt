/*
 * Maps action codes to enum constants, each holding its lowercase string in stringValue, and
 * fromStringValue turns such a string back into a constant.
 */
package ru.zenrolio.subscriptions.api.model

enum class ButtonAction(
    val stringValue: String,
) {
    ADD("add"),
    CANCEL("cancel"),
    REINSTATE("reinstate"),
    RENEW("renew"),
    OPEN_OFFER("open_offer"),
    PAY_DEBT("pay_debt"),
    BUY_SUBSCRIPTION("buy_subscription"),
    ENABLE_AUTO_RENEWAL("enable_auto_renewal"),
    REMOVE("remove"),
    CHANGE_PAYMENT_METHOD("change_payment_method"),
    BUY("buy"),
    UPGRADE("upgrade"),
    ;

    companion object {
        /**
         * Compares the input exactly and case-sensitively with each constant's stringValue. Any
         * unmatched string falls back to CANCEL instead of throwing, so "Buy" yields CANCEL while
         * "buy" yields BUY.
         */
        fun fromStringValue(stringValue: String): ButtonAction =
            when (stringValue) {
                ADD.stringValue -> ADD
                CANCEL.stringValue -> CANCEL
                REINSTATE.stringValue -> REINSTATE
                RENEW.stringValue -> RENEW
                OPEN_OFFER.stringValue -> OPEN_OFFER
                PAY_DEBT.stringValue -> PAY_DEBT
                BUY_SUBSCRIPTION.stringValue -> BUY_SUBSCRIPTION
                ENABLE_AUTO_RENEWAL.stringValue -> ENABLE_AUTO_RENEWAL
                REMOVE.stringValue -> REMOVE
                CHANGE_PAYMENT_METHOD.stringValue -> CHANGE_PAYMENT_METHOD
                BUY.stringValue -> BUY
                UPGRADE.stringValue -> UPGRADE
                else -> CANCEL
            }
    }
}
