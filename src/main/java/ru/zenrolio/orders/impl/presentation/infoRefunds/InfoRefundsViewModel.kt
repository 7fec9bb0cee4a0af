package ru.zenrolio.orders.impl.presentation.infoRefunds

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.orders.api.model.InfoRefundsArg

internal class InfoRefundsViewModel(
    private val localizationProvider: LocalizationProvider,
    private val navigationDelegate: NavigationDelegate,
) : ViewModel() {

    /**
     * Stays null until an argument is assigned, so any reader must handle the unset case.
     */
    private var arg: InfoRefundsArg? = null

    /**
     * Wraps a single MutableLiveData holding the current InfoRefundsScreenData for this screen.
     */
    private val liveDataCreator = LiveDataCreator(MutableLiveData<InfoRefundsScreenData>())
}
