/*
 * Maps a placement DTO to PlacementModel with the same string matching that
 * MerchantDbToModelMapper uses for stored rows, so both sources agree on the type.
 */
package ru.zenrolio.merchant.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.merchant.impl.data.repository.model.MerchantPlacement
import ru.zenrolio.merchant.impl.data.repository.model.PlacementModel
import ru.zenrolio.merchant.impl.data.retrofit.model.PlacementDto

internal class PlacementDtoToModelMapper : BaseMapper<PlacementDto, PlacementModel> {

    override fun transform(from: PlacementDto): PlacementModel = from.mapPlacement()

    private companion object {

        // Type text equal to the merchantPlacement of ALL or SOME picks that value, any other text
        // becomes EMPTY, and the address list is passed through as is.
        fun PlacementDto.mapPlacement(): PlacementModel {
            val type = when (this.type) {
                MerchantPlacement.ALL.merchantPlacement -> MerchantPlacement.ALL
                MerchantPlacement.SOME.merchantPlacement -> MerchantPlacement.SOME
                else -> MerchantPlacement.EMPTY
            }
            return PlacementModel(
                type = type,
                address = this.address,
            )
        }
    }
}
