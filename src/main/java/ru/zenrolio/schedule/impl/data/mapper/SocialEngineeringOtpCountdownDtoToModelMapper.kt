/*
 * Maps a countdown DTO to its model by copying the countdown value unchanged; no defaulting or
 * validation is applied, so whatever the DTO holds reaches the model as it is.
 */
package ru.zenrolio.schedule.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.schedule.impl.data.repository.model.SocialEngineeringOtpCountdownModel
import ru.zenrolio.schedule.impl.data.retrofit.model.SocialEngineeringOtpCountdownDto

internal class SocialEngineeringOtpCountdownDtoToModelMapper : BaseMapper<SocialEngineeringOtpCountdownDto, SocialEngineeringOtpCountdownModel> {

    override fun transform(from: SocialEngineeringOtpCountdownDto): SocialEngineeringOtpCountdownModel =
        SocialEngineeringOtpCountdownModel(
            countdown = from.countdown,
        )
}
