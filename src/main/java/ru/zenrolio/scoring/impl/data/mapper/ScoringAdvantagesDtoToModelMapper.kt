/*
 * Builds the scoring advantage model from its response, copying every field as it is except the
 * type, which becomes one of two enum constants.
 */
package ru.zenrolio.scoring.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.scoring.impl.data.repository.model.ScoringAdvantagesModel
import ru.zenrolio.scoring.impl.data.repository.model.TypeScoringCardAdvantages
import ru.zenrolio.scoring.impl.data.retrofit.model.ScoringAdvantagesDto

class ScoringAdvantagesDtoToModelMapper : BaseMapper<ScoringAdvantagesDto, ScoringAdvantagesModel> {
    override fun transform(from: ScoringAdvantagesDto): ScoringAdvantagesModel {
        return ScoringAdvantagesModel(
            type = when (from.type) {
                // Only an exact match with the government service code picks GOVERNMENT_SERVICE;
                // any other value, including one this enum does not know, falls back to
                // HAND_INPUT.
                TypeScoringCardAdvantages.GOVERNMENT_SERVICE.typeOfAdvantages -> TypeScoringCardAdvantages.GOVERNMENT_SERVICE
                else -> TypeScoringCardAdvantages.HAND_INPUT
            },
            option = from.option,
            name = from.name,
            description = from.description,
            limit = from.limit,
            parts = from.parts,
            paymentFirstPart = from.paymentFirstPart,
            support = from.support,
            placement = from.placement
        )
    }
}
