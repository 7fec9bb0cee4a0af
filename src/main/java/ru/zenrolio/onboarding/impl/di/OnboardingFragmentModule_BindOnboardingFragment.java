/*
 * Declares a Dagger subcomponent that acts as an AndroidInjector for OnboardingFragment. Its
 * nested factory lets dagger-android create one subcomponent for each fragment instance it
 * injects.
 */
package ru.zenrolio.onboarding.impl.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.zenrolio.onboarding.impl.presentation.pages.view.OnboardingFragment;

@dagger.Module
public abstract class OnboardingFragmentModule_BindOnboardingFragment {
  @Subcomponent
  public interface OnboardingFragmentSubcomponent extends AndroidInjector<OnboardingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnboardingFragment> {
    }
  }
}
