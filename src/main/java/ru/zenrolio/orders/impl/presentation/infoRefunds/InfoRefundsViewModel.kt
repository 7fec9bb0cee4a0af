/*
 * Builds the refunds info screen's texts from localized strings, publishes them through a
 * LiveDataCreator, and sends the back action to the navigation delegate. The caller has to set arg
 * before calling initLabelsByOrderType, which compares the order's type string with
 * OrderOnlineType.ONLINE's code to pick the description resource.
 */
package ru.zenrolio.orders.impl.presentation.infoRefunds

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.orders.impl.R
import ru.zenrolio.orders.model.OrderOnlineType
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.orders.api.model.InfoRefundsArg

internal class InfoRefundsViewModel(
    private val localizationProvider: LocalizationProvider,
    private val navigationDelegate: NavigationDelegate,
) : ViewModel() {

    /**
     * Read only by initLabelsByOrderType; if it is still null there, the comparison fails and the
     * general description is used.
     */
    var arg: InfoRefundsArg? = null

    val liveDataCreator = LiveDataCreator<InfoRefundsScreenData>(MutableLiveData())

    fun backOnClick() = navigationDelegate.back()

    /**
     * Online orders are refunded by the shop to the card; other and unknown types get the general text.
     */
    fun initLabelsByOrderType() {
        // A plain string comparison: typeOrder "online" picks the online text, while "offline" or
        // null picks the else branch.
        val description = if (arg?.typeOrder == OrderOnlineType.ONLINE.typeOrder) {
            R.string.info_refunds_description_online
        } else {
            R.string.info_refunds_description
        }
        liveDataCreator.setValue(
            InfoRefundsScreenData(
                labelButton = localizationProvider.getString(R.string.info_refunds_button),
                title = localizationProvider.getString(R.string.info_refunds_title),
                description = localizationProvider.getString(description),
            )
        )
    }
}
