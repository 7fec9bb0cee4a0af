/*
 * Declares an empty module interface that contributes no bindings when included.
 */
package ru.zenrolio.di.module

import dagger.Module

@Module
interface ActivityModule {
}
