/*
 * Scan-feature ViewModel factory that passes its class-to-provider map on to ViewModelFactory.
 */
package ru.zenrolio.scan.impl.di

import androidx.lifecycle.ViewModel
import javax.inject.Provider
import ru.zenrolio.mvvm.di.ViewModelFactory

internal class ScanViewModelFactory(creators: Map<Class<out ViewModel>, Provider<ViewModel>>) :
    ViewModelFactory(creators)
