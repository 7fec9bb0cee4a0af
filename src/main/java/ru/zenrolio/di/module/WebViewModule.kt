/*
 * Dagger module interface with no bindings and no companion object.
 */
package ru.zenrolio.di.module

import dagger.Module

@Module
interface WebViewModule {
}
