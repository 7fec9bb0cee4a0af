/*
 * Declares a Dagger module interface with only an empty companion object.
 */
package ru.zenrolio.di.module

import dagger.Module

@Module
interface ConfigDepsModule {
    companion object
}
