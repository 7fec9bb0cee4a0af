/*
 * ViewModel factory for the promo feature that passes its map of class-to-provider creators to the
 * shared ViewModelFactory base.
 */
package ru.zenrolio.promo.impl.di

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import javax.inject.Provider
import ru.zenrolio.mvvm.di.ViewModelFactory

internal class PromoViewModelFactory @Inject constructor(
    creators: Map<Class<out ViewModel>, Provider<ViewModel>>,
) : ViewModelFactory(creators)
