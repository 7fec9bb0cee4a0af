/*
 * Actions a result button can trigger; ResultArgs uses this type for its primary, secondary and
 * back buttons.
 */
package ru.zenrolio.result.api

enum class ResultButtonAction{
    BACK,
    ORDERS,
    PAYMENT,
    PROMO,
    ESIA,
    SCORING_FORMS,
    BIND_CARD,
    BIND_CARD_WITH_RESCORING,
    BIND_CARD_DENY_WARNING,
    RESULT_SUCCESS_SCORING,
    WEB_VIEW_HALVA,
    WEB_VIEW,
    SUBSCRIPTIONS_LIST,
    BACK_WITH_RESULT,
    BACK_WITH_REFRESH,
    SUBSCRIPTION_DETAILS,
    QR_PAYMENT_SCAN,
    SCANNED_URL_LOADING,
    BACK_TO_SCHEDULE,
    MERCHANT
}
