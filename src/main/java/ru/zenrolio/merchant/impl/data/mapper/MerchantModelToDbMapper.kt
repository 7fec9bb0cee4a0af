/*
 * Flattens a MerchantModel into a MerchantDb row for Room: the logo splits into two columns, and
 * the lists and enums become strings that MerchantDbToModelMapper parses back.
 */
package ru.zenrolio.merchant.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.merchant.impl.data.local.model.MerchantDb
import ru.zenrolio.merchant.impl.data.repository.model.MerchantModel

internal class MerchantModelToDbMapper : BaseMapper<MerchantModel, MerchantDb> {
    override fun transform(from: MerchantModel): MerchantDb =
        with(from) {
            MerchantDb(
                id = id,
                enabled = enabled,
                title = title,
                category = category,
                url = url,
                logoSite = logo?.site,
                logoLk = logo?.lk,
                variants = variants?.map { it.toString() },
                placementType = placement?.type?.merchantPlacement,
                placementAddress = placement?.address?.map { it.toString() },
                typeShop = this.typeShop.typeMerchant,
            )
        }
}
