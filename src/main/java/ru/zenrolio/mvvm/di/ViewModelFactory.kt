/*
 * Builds ViewModels from an injected map of classes to providers, serving as the
 * ViewModelProvider.Factory.
 */
package ru.zenrolio.mvvm.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

open class ViewModelFactory(
    private val creators: Map<Class<out ViewModel?>, @JvmSuppressWildcards Provider<ViewModel>>,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Exact class match first; otherwise the first key that is modelClass or a subclass of it,
        // in the map's iteration order.
        var creator = creators[modelClass]
        if (creator == null) {
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        // Throws IllegalArgumentException when no key matches.
        require(creator != null) { "unknown model class $modelClass" }
        try {
            return creator.get() as T
        } catch (e: Exception) {
            // Any failure from the provider surfaces as an unchecked RuntimeException.
            throw RuntimeException(e)
        }
    }
}
