package ru.zenrolio.onboarding.impl.di

import dagger.Module

/**
 * Declares no bindings; the view model map is built in DaggerOnboardingComponent.
 */
@Module
interface OnboardingPagesViewModelModule
