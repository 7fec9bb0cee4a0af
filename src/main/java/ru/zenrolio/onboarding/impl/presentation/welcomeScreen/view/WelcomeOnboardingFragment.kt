/*
 * Shows the welcome onboarding screen and sends the user on to the onboarding pages. Injection
 * runs in onAttach, before the view model is first read, because the viewModels delegate needs the
 * injected factory. Once the view exists, the fragment subscribes to the view model's screen data
 * and then asks it to load. Each emitted value fills the texts and the button.
 */
package ru.zenrolio.onboarding.impl.presentation.welcomeScreen.view

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import by.kirich1409.viewbindingdelegate.viewBinding

import javax.inject.Inject

import ru.zenrolio.di.core.findDependencies
import ru.zenrolio.mvvm.core.observe
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.onboarding.R
import ru.zenrolio.onboarding.api.OnboardingDeps
import ru.zenrolio.onboarding.databinding.WelcomeOnboardingFragmentBinding
import ru.zenrolio.onboarding.impl.di.OnboardingComponentHolder
import ru.zenrolio.onboarding.impl.presentation.welcomeScreen.model.WelcomeOnboardingScreenData
import ru.zenrolio.onboarding.impl.presentation.welcomeScreen.viewmodel.WelcomeOnboardingViewModel
import ru.zenrolio.ui.base.FitsSystemWindowsFragment
import ru.zenrolio.ui.views.buttons.ButtonView

class WelcomeOnboardingFragment : FitsSystemWindowsFragment(R.layout.welcome_onboarding_fragment) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: WelcomeOnboardingViewModel by viewModels { viewModelFactory }
    private val binding by viewBinding(WelcomeOnboardingFragmentBinding::bind)

    override fun onAttach(context: Context) {
        // Must run before any access to viewModel, because reading the lateinit viewModelFactory
        // before injection throws.
        OnboardingComponentHolder.getOrCreateComponent(findDependencies<OnboardingDeps>()).injectWelcomeOnboardingFragment(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribes before onLoadData so the first emitted value reaches showData.
        observe(viewModel.liveDataCreator, ::showData)
        viewModel.onLoadData()
    }

    /**
     * Runs for every emitted value, and each call overwrites all three texts and the button data.
     */
    private fun showData(data: WelcomeOnboardingScreenData) {
        binding.textHead.text = data.headText
        binding.textHeadGrey.text = data.headGreyText
        binding.textDescription.text = data.descriptionText
        binding.startPlayButton.setData(
            ButtonView.Data(
                buttonText = data.labelButton,
                color = 6,
            )
        )
        // Set again on every showData call, replacing the previous listener. Opens the onboarding
        // pages.
        binding.startPlayButton.setOnClickListener {
            // Navigation goes through the view model's delegate rather than through the fragment
            // itself.
            viewModel.navigationDelegate.navigateTo(AppScreen.Onboarding())
        }
    }
    companion object
}
