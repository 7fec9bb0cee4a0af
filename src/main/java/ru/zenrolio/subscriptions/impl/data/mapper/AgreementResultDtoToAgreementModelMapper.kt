/*
 * Converts an AgreementResultDto from the network layer into the repository's AgreementModel.
 * transform is the public entry point and hands the work to a private companion function, so
 * nothing is kept between calls.
 */
package ru.zenrolio.subscriptions.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.subscriptions.impl.data.repository.model.AgreementModel
import ru.zenrolio.subscriptions.impl.data.retrofit.model.AgreementResultDto

/**
 * Copies slug, and ofertaSubs as oferta,, with no defaults or checks.
 */
internal class AgreementResultDtoToAgreementModelMapper: BaseMapper<AgreementResultDto, AgreementModel> {
    override fun transform(from: AgreementResultDto) = map(from)

    private companion object {
        fun map(from: AgreementResultDto) = AgreementModel(
            slug = from.slug,
            oferta = from.ofertaSubs
        )
    }
}
