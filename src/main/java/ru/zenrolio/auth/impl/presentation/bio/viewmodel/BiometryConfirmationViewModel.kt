/*
 * Holds the localization provider and the screenData value, which BiometryConfirmationDialog both
 * writes and observes.
 */
package ru.zenrolio.auth.impl.presentation.bio.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.zenrolio.auth.impl.presentation.bio.model.BiometryScreenData
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.mvvm.core.LiveDataCreator

class BiometryConfirmationViewModel(
    val localizationProvider: LocalizationProvider
) : ViewModel() {

    /**
     * Wraps a MutableLiveData that has no value until the dialog sets one.
     */
    val screenData = LiveDataCreator<BiometryScreenData>(MutableLiveData())
}
