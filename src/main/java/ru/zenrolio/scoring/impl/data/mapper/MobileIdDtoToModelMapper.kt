/*
 * Copies the countdown and length of the OTP response into its model.
 */
package ru.zenrolio.scoring.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.scoring.impl.data.repository.model.MobileIdOtpResponseModel
import ru.zenrolio.scoring.impl.data.retrofit.model.mobile_id.MobileIdOtpResponseDto

class MobileIdDtoToModelMapper : BaseMapper<MobileIdOtpResponseDto, MobileIdOtpResponseModel> {
    override fun transform(from: MobileIdOtpResponseDto) = from.toMobileIdOtpResponseModel()
}

/**
 * The arguments are positional, so their order must match the model constructor: countdown first,
 * then length.
 */
private fun MobileIdOtpResponseDto.toMobileIdOtpResponseModel() =
    MobileIdOtpResponseModel(
        countdown,
        length,
    )
