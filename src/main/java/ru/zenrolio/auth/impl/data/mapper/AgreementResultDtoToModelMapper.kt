/*
 * Copies slug, oferta and updatedAt from an AgreementResultDto into an AgreementResultModel field
 * for field, with no conversion or defaults.
 */
package ru.zenrolio.auth.impl.data.mapper

import ru.zenrolio.auth.impl.data.retrofit.model.AgreementResultDto
import ru.zenrolio.auth.impl.domain.model.AgreementResultModel
import ru.zenrolio.mapper.core.BaseMapper

class AgreementResultDtoToModelMapper : BaseMapper<AgreementResultDto, AgreementResultModel> {
    override fun transform(from: AgreementResultDto): AgreementResultModel = AgreementResultModel(
        slug = from.slug,
        oferta = from.oferta,
        updatedAt = from.updatedAt
    )
}
