/*
 * Dagger graph for the onboarding feature. OnboardingDeps supplies the host's objects, the listed
 * modules add the storage, repository and view-model bindings, and the two inject methods fill the
 * welcome and pages fragments. Singleton-scoped bindings live as long as one component instance,
 * which Factory.create builds from the deps.
 */
package ru.zenrolio.onboarding.impl.di

import dagger.Component
import javax.inject.Singleton
import ru.zenrolio.onboarding.api.OnboardingDeps
import ru.zenrolio.onboarding.impl.presentation.pages.view.OnboardingFragment
import ru.zenrolio.onboarding.impl.presentation.welcomeScreen.view.WelcomeOnboardingFragment

@Singleton
@Component(
    dependencies = [OnboardingDeps::class],
    modules = [
        OnboardingModule::class,
        OnboardingFragmentModule::class,
        OnboardingViewModelModule::class,
    ]
)
interface OnboardingComponent {

    fun injectWelcomeOnboardingFragment(fragment: WelcomeOnboardingFragment)

    fun injectOnboardingFragment(fragment: OnboardingFragment)

    @Component.Factory
    interface Factory {

        fun create(deps: OnboardingDeps): OnboardingComponent
    }
}
