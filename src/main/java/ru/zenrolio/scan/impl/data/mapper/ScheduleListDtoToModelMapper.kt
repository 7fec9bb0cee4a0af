/*
 * Assembles a schedule list model from its response DTO, giving each nested part to an injected
 * mapper. Payments go to the schedule payment mapper, the optional subscription to the
 * subscription mapper, and the top-level button to the button mapper. The banner is built inline
 * instead of through the banner mapper's transform.
 */
package ru.zenrolio.scan.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.scan.api.ScheduleListModel
import ru.zenrolio.scan.impl.data.retrofit.model.ScheduleListResponseDto
import ru.zenrolio.subscriptions.api.SubscriptionBannerDto
import ru.zenrolio.subscriptions.api.SubscriptionButtonDto
import ru.zenrolio.subscriptions.api.SubscriptionDto
import ru.zenrolio.subscriptions.api.model.SubscriptionBannerShortModel
import ru.zenrolio.subscriptions.api.model.SubscriptionButtonModel
import ru.zenrolio.subscriptions.api.model.SubscriptionModel

class ScheduleListDtoToModelMapper(
    private val schedulePaymentMapper: SchedulePaymentDtoToModelMapper,
    private val subscriptionMapper: SubscriptionDtoToModelMapper,
    private val subscriptionButtonMapper: SubscriptionButtonDtoToModelMapper,
    private val subscriptionBannerMapper: SubscriptionBannerDtoToModelMapper
) : BaseMapper<ScheduleListResponseDto, ScheduleListModel> {
    override fun transform(from: ScheduleListResponseDto): ScheduleListModel {
        return ScheduleListModel(
            id = from.id.toLong(),
            percent = from.percent,
            scheduleList = schedulePaymentMapper.mapAll(from.schedule),
            subscriptionModel = from.subscription?.let { subscriptionMapper.transform(it) },
            subscriptionBanner = from.subscriptionBanner?.let {
                // Repeats what SubscriptionBannerDtoToModelMapper.transform does, reaching its
                // button mapper through the public property. Only the banner's first button is
                // kept, and a missing banner leaves the field null.
                SubscriptionBannerShortModel(
                    title = it.title,
                    text = it.text,
                    button = subscriptionBannerMapper.subscriptionButtonMapper.transform(it.firstButton)
                )
            },
            button = subscriptionButtonMapper.transform(from.button)
        )
    }
}
