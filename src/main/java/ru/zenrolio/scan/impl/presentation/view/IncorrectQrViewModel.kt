/*
 * Holds what the incorrect-QR fragment needs: localization and navigation, which the fragment
 * calls directly, and the LiveData holder that the fragment both fills and observes.
 */
package ru.zenrolio.scan.impl.presentation.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.scan.impl.presentation.model.IncorrectQrScreenData

internal class IncorrectQrViewModel(
    internal val localizationProvider: LocalizationProvider,
    internal val navigationDelegate: NavigationDelegate,
) : ViewModel() {

    val dataCreator = LiveDataCreator(MutableLiveData<IncorrectQrScreenData>())
}
