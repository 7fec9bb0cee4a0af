/*
 * Empty Dagger module, so it contributes no ViewModel bindings to the map.
 */
package ru.zenrolio.scoring.impl.di

import dagger.Module

@Module
interface ScoringViewModelModule
