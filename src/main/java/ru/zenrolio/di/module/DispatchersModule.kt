/*
 * Declares an empty Dagger module class with no bindings or members.
 */
package ru.zenrolio.di.module

import dagger.Module

@Module
class DispatchersModule
