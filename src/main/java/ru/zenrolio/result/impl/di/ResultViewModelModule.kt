/*
 * Declares an empty Dagger module, listed in ResultComponent, that adds no bindings.
 */
package ru.zenrolio.result.impl.di

import dagger.Module

@Module
interface ResultViewModelModule {
    
}
