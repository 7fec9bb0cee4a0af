/*
 * Assembles a SubscriptionBannerModel from its DTO. The scalar fields are copied into a freshly
 * built model, and the nested prompt and the two buttons are passed to the injected prompt and
 * button mappers.
 */
package ru.zenrolio.subscriptions.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.subscriptions.impl.data.repository.model.SubscriptionBannerModel
import ru.zenrolio.subscriptions.impl.data.retrofit.model.SubscriptionBannerDto

internal class SubscriptionBannerDtoToModelMapper(
    private val promptMapper: PromptDtoToModelMapper,
    private val buttonBannerMapper: ButtonBannerDtoToModelMapper
): BaseMapper<SubscriptionBannerDto, SubscriptionBannerModel> {
    /**
     * clientHasSubs becomes enabled, and the buttons become primaryButton and secondaryButton.
     */
    override fun transform(from: SubscriptionBannerDto): SubscriptionBannerModel {
        val id = from.subscriptionId
        val title = from.title
        // The DTO's content becomes the model's text.
        val text = from.content
        val isNeedShow = from.clientHasSubs
        // endDate is copied into the model's endDate as it is.
        val titleChip = from.endDate
        return SubscriptionBannerModel().also {
            it.id = id
            it.title = title
            it.text = text
            it.enabled = isNeedShow
            it.endDate = titleChip
            // Each nested part is mapped only when present. A null prompt or button leaves the
            // model field null and the mapper is not called.
            it.prompt = with(from.prompt) {
                if (this != null)
                    promptMapper.transform(this)
                else null
            }
            it.primaryButton = with(from.buttonOne) {
                if (this != null)
                    buttonBannerMapper.transform(this)
                else null
            }
            it.secondaryButton = with(from.buttonTwo) {
                if (this != null)
                    buttonBannerMapper.transform(this)
                else null
            }
        }
    }
}
