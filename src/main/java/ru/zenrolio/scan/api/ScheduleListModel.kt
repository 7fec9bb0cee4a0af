package ru.zenrolio.scan.api

import ru.zenrolio.subscriptions.api.model.SubscriptionBannerShortModel
import ru.zenrolio.subscriptions.api.model.SubscriptionButtonModel
import ru.zenrolio.subscriptions.api.model.SubscriptionModel

/**
 * One split-payment variant of a QR payment: its payments and the optional subscription offer.
 */
class ScheduleListModel(
    val id: Long,
    val percent: Number,
    val scheduleList: List<SchedulePaymentModel>,
    val subscriptionModel: SubscriptionModel?,
    val subscriptionBanner: SubscriptionBannerShortModel?,
    val button: SubscriptionButtonModel,
)
