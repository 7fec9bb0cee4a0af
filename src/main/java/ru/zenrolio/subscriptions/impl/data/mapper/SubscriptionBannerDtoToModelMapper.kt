package ru.zenrolio.subscriptions.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.subscriptions.impl.data.repository.model.SubscriptionBannerModel
import ru.zenrolio.subscriptions.impl.data.retrofit.model.SubscriptionBannerDto

internal class SubscriptionBannerDtoToModelMapper(
    private val promptMapper: PromptDtoToModelMapper,
    private val buttonBannerMapper: ButtonBannerDtoToModelMapper
): BaseMapper<SubscriptionBannerDto, SubscriptionBannerModel> {
    /**
     * clientHasSubs becomes isNeedShow and endDate becomes titleChip. The constructor call uses
     * positional arguments, so this order must match SubscriptionBannerModel.
     */
    override fun transform(from: SubscriptionBannerDto): SubscriptionBannerModel {
        val id = from.subscriptionId
        val title = from.title
        val text = from.content
        val isNeedShow = from.clientHasSubs
        val titleChip = from.endDate
        return SubscriptionBannerModel(
            id,
            title,
            text,
            isNeedShow,
            titleChip,
            with(from.prompt) {
                if (this != null)
                    promptMapper.transform(this)
                else null
            },
            with(from.buttonOne) {
                if (this != null)
                    buttonBannerMapper.transform(this)
                else null
            },
            with(from.buttonTwo) {
                if (this != null)
                    buttonBannerMapper.transform(this)
                else null
            }
        )
    }
}
