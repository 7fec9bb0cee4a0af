/*
 * Holds the result screen's arguments and its screen-data holder, and turns a button action into a
 * navigation call. The fragment sets args and fills screenData, and the click listeners pass an
 * action taken from args to handleButtonAction.
 */
package ru.zenrolio.result.impl.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.navigation.core.Tab
import ru.zenrolio.result.api.ResultButtonAction
import ru.zenrolio.result.api.ResultNewArgs
import ru.zenrolio.result.impl.presentation.model.ResultNewScreenData
import ru.zenrolio.scoring.api.BindCardArgs

class ResultNewViewModel(private val navigation: NavigationDelegate) : ViewModel() {

    var args: ResultNewArgs? = null

    val screenData = LiveDataCreator<ResultNewScreenData>(MutableLiveData())

    /**
     * BIND_CARD calls navigateTo with BindCardArgs(false). PAYMENT, null and any other value all
     * call newRootScreen for the payments tab of BottomNavigation.
     */
    fun handleButtonAction(buttonAction: ResultButtonAction?) {
        when(buttonAction) {
            ResultButtonAction.BIND_CARD -> navigation.navigateTo(AppScreen.BindCard(BindCardArgs(false)))
            ResultButtonAction.PAYMENT -> navigation.newRootScreen((AppScreen.BottomNavigation.forTab(Tab.PAYMENTS)))
            else -> navigation.newRootScreen((AppScreen.BottomNavigation.forTab(Tab.PAYMENTS)))
        }
    }
}
