/*
 * ViewModelFactory subclass for the auth feature, built from a map of ViewModel classes to their
 * providers.
 */
package ru.zenrolio.auth.impl.di

import androidx.lifecycle.ViewModel
import javax.inject.Provider
import ru.zenrolio.mvvm.di.ViewModelFactory

class AuthViewModelFactory(creators: Map<Class<out ViewModel>, Provider<ViewModel>>) :
    ViewModelFactory(creators)
