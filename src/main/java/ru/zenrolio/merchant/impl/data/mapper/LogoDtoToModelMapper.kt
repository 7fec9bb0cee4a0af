/*
 * Maps a logo DTO to a LogoModel by copying its site and lk values unchanged; the merchant DTO
 * mapper calls it for every merchant's logo.
 */
package ru.zenrolio.merchant.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.merchant.impl.data.repository.model.LogoModel
import ru.zenrolio.merchant.impl.data.retrofit.model.LogoDto

internal class LogoDtoToModelMapper : BaseMapper<LogoDto, LogoModel> {
    override fun transform(from: LogoDto): LogoModel = from.mapToModel()

    private companion object {
        fun LogoDto.mapToModel(): LogoModel =
            LogoModel(
                site = this.site,
                lk = this.lk
            )
    }
}
