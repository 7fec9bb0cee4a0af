/*
 * Turns a merchant model into a card row for the all-shops list, with a localized shop type and a
 * click that opens that merchant's details screen.
 */
package ru.zenrolio.merchant.impl.presentation.allshops.mapper

import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.merchant.R
import ru.zenrolio.merchant.impl.data.repository.model.MerchantModel
import ru.zenrolio.merchant.impl.data.repository.model.MerchantOnlineType
import ru.zenrolio.merchant.impl.presentation.delegate.MerchantCardRow
import ru.zenrolio.merchant.impl.presentation.detailsOfShop.model.MerchantArgs
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate

class MerchantModelToCardRowMapper(
    val localizationProvider: LocalizationProvider,
    val navigationDelegate: NavigationDelegate
) : BaseMapper<MerchantModel, MerchantCardRow> {
    override fun transform(from: MerchantModel): MerchantCardRow {
        val data = MerchantCardRow.Data(
            icon = from.logo?.lk,
            title = from.title,
            footerCard = from.category,
            typeShop = when (from.typeShop) {
                // Each listed type gets its own localized label, and any other value gets an empty
                // string.
                MerchantOnlineType.ONLINE -> localizationProvider.getString(R.string.merchant_type_online)
                MerchantOnlineType.OFFLINE -> localizationProvider.getString(R.string.merchant_type_offline)
                MerchantOnlineType.EVERYWHERE -> localizationProvider.getString(R.string.merchant_type_everywhere)
                else -> ""
            },
            itemClickedCallback = RowCallback {
                // The callback captures the model's id, so a tap opens details for the merchant
                // this row was built from.
                navigationDelegate.navigateTo(
                    AppScreen.MerchantDetails(
                        MerchantArgs(from.id)
                    )
                )
            }
        )
        // The id comes from the model's hash and the content hash from the assembled data, giving
        // the list two separate values to match and compare rows.
        return MerchantCardRow(
            id = from.hashCode(),
            hashcode = data.hashCode(),
            data = data
        )
    }
}
