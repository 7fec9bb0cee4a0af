/*
 * Declares a module interface whose companion object holds no provider methods, so it adds no
 * bindings.
 */
package ru.zenrolio.di.module

import dagger.Module

@Module
interface AppInfoModule {

    companion object {
    }
}
