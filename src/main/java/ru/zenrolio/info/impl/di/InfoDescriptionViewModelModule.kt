/*
 * Empty Dagger module interface that contributes no bindings.
 */
package ru.zenrolio.info.impl.di

import dagger.Module

@Module
interface InfoDescriptionViewModelModule {
}
