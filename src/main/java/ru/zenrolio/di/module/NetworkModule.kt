/*
 * Declares a Dagger module class with only an empty companion object.
 */
package ru.zenrolio.di.module

import dagger.Module

@Module
class NetworkModule {
    companion object
}
