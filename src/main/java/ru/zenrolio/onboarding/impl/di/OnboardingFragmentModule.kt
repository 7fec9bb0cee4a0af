/*
 * Empty Dagger module listed in OnboardingComponent; it adds no bindings.
 */
package ru.zenrolio.onboarding.impl.di

import dagger.Module

@Module
interface OnboardingFragmentModule
