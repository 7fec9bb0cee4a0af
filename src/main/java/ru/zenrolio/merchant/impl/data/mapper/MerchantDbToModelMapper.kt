/*
 * Rebuilds a MerchantModel from a stored MerchantDb row, undoing the flattening done by
 * MerchantModelToDbMapper: the two logo columns become one LogoModel, variant strings become
 * integers, and the placement type string becomes a MerchantPlacement.
 */
package ru.zenrolio.merchant.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.merchant.impl.data.local.model.MerchantDb
import ru.zenrolio.merchant.impl.data.repository.model.LogoModel
import ru.zenrolio.merchant.impl.data.repository.model.MerchantModel
import ru.zenrolio.merchant.impl.data.repository.model.MerchantOnlineType.Companion.mapToMerchantOnlineType
import ru.zenrolio.merchant.impl.data.repository.model.MerchantPlacement
import ru.zenrolio.merchant.impl.data.repository.model.PlacementModel

internal class MerchantDbToModelMapper : BaseMapper<MerchantDb, MerchantModel> {
    override fun transform(from: MerchantDb): MerchantModel = from.mapToModel()

    private companion object {
        fun MerchantDb.mapToModel(): MerchantModel =
            MerchantModel(
                id = this.id,
                enabled = this.enabled,
                title = this.title,
                category = this.category,
                url = this.url,
                logo = LogoModel(
                    site = this.logoSite,
                    lk = this.logoLk
                ),
                typeShop = this.typeShop.mapToMerchantOnlineType(),
                variants = this.variants?.map { it.toInt() },
                placement = mapPlacement()
            )

        // Matches the stored string against each enum's merchantPlacement text, and anything else,
        // null included, becomes EMPTY, so a model saved with no placement reads back as
        // PlacementModel(EMPTY, null) rather than null.
        fun MerchantDb.mapPlacement(): PlacementModel {
            val type = when (this.placementType) {
                MerchantPlacement.ALL.merchantPlacement -> MerchantPlacement.ALL
                MerchantPlacement.SOME.merchantPlacement -> MerchantPlacement.SOME
                else -> MerchantPlacement.EMPTY
            }
            return PlacementModel(
                type = type,
                address = this.placementAddress,
            )
        }
    }
}
