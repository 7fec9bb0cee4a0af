/*
 * Holds the navigation delegate, the screen arguments and the live data of what the description
 * screen shows.
 */
package ru.zenrolio.info.impl.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.zenrolio.info.api.InfoDescriptionArgs
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.navigation.core.NavigationDelegate

internal class InfoDescriptionViewModel(val navigationDelegate: NavigationDelegate): ViewModel() {
    val screenData = LiveDataCreator<InfoDescriptionScreenData>(MutableLiveData())
    /**
     * Set by the fragment in onAttach; null when no arguments were passed.
     */
    var args: InfoDescriptionArgs? = null
}
