/*
 * Declares a second Dagger module interface, also without any binding methods.
 */
package ru.zenrolio.more.impl.di

import dagger.Module

@Module
interface MoreViewModelModule
