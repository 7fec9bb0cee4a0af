/*
 * Groups the welcome and pages view-model modules so OnboardingComponent lists only one.
 */
package ru.zenrolio.onboarding.impl.di

import dagger.Module

@Module(
    includes = [
        WelcomeOnboardingViewModelModule::class,
        OnboardingPagesViewModelModule::class,
    ]
)
interface OnboardingViewModelModule
