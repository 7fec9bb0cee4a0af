/*
 * Declares an empty internal Dagger module interface with no bindings.
 */
package ru.zenrolio.di.module

import dagger.Module

@Module
internal interface FragmentModule
