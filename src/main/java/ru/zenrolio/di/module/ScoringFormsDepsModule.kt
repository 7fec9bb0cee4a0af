/*
 * Dagger module interface with an empty companion object and no bindings.
 */
package ru.zenrolio.di.module

import dagger.Module

@Module
interface ScoringFormsDepsModule {
  companion object
}
