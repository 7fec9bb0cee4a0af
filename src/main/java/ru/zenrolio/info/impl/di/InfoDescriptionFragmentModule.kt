package ru.zenrolio.info.impl.di

import dagger.Module

/**
 * Empty Dagger module interface that declares no bindings.
 */
@Module
interface InfoDescriptionFragmentModule
