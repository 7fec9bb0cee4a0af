/*
 * Declares an empty Dagger module, listed in ResultComponent, that contributes no bindings.
 */
package ru.zenrolio.result.impl.di

import dagger.Module

@Module
interface ResultModule {
    
}
