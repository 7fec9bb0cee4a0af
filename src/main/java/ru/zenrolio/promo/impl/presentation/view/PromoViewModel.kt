/*
 * Holds the promo screen's dependencies, its screen data holder and the args it was opened with,
 * and decides where the back action leads. Click listeners reach navigation, config and
 * dispatchers through its public properties.
 */
package ru.zenrolio.promo.impl.presentation.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.zenrolio.config.api.ConfigProvider
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.navigation.core.Tab
import ru.zenrolio.promo.api.PromoArgs
import ru.zenrolio.promo.impl.presentation.model.PromoScreenData
import ru.zenrolio.promo.api.PromoBackButtonAction

internal class PromoViewModel(
    val navigation: NavigationDelegate,
    val localization: LocalizationProvider,
    val config: ConfigProvider,
    val dispatchers: DispatchersContainer,
) : ViewModel() {

    val liveData = LiveDataCreator<PromoScreenData>(MutableLiveData())
    /**
     * Stays null until assigned from outside; while it is null, onBackClicked falls to the else
     * branch.
     */
    var args: PromoArgs? = null

    fun onBackClicked() {
        // Only PAYMENTS is handled specially, by starting a new root on the payments tab of bottom
        // navigation; any other action, or null args, pops to root.
        when (args?.backButtonAction) {
            PromoBackButtonAction.PAYMENTS -> navigation.newRootScreen(AppScreen.BottomNavigation.forTab(Tab.PAYMENTS))

            else -> navigation.popToRoot()
        }
    }
}
