/*
 * Fixed set of button actions, each tied to a lowercase snake_case stringValue.
 */
package ru.zenrolio.subscriptions.impl.data.repository.model

enum class SubscriptionButtonActionBySubDetails(val stringValue: String) {
    BUY_SUBSCRIPTION("buy_subscription"),
    ENABLE_AUTO_RENEWAL("enable_auto_renewal"),
    GET_LIMIT("get_limit"),
    BIND_CARD("bind_card"),
    PAY_DEBT("pay_debt");

    /**
     * Empty companion; it lets extension functions be declared on the enum type itself.
     */
    companion object
}
