/*
 * Shows onboarding pages in a ViewPager with tab indicators, filling the pager from view-model
 * data and reporting page views and skips back to it. After injection, the view sets up the
 * observer, requests data and wires the pager. Each data emission replaces the adapter's pages.
 */
package ru.zenrolio.onboarding.impl.presentation.pages.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.zenrolio.di.core.findDependencies
import ru.zenrolio.mvvm.core.observe
import ru.zenrolio.onboarding.R
import ru.zenrolio.onboarding.api.OnboardingDeps
import ru.zenrolio.onboarding.databinding.OnboardingFragmentBinding
import ru.zenrolio.onboarding.impl.di.OnboardingComponentHolder
import ru.zenrolio.onboarding.impl.presentation.pages.model.OnboardScreenData
import ru.zenrolio.onboarding.impl.presentation.pages.viewmodel.OnboardingViewModel
import ru.zenrolio.ui.base.TransparentStatusBarFragment

class OnboardingFragment : TransparentStatusBarFragment(R.layout.onboarding_fragment) {

    companion object

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val binding by viewBinding(OnboardingFragmentBinding::bind)
    private val viewModel by viewModels<OnboardingViewModel> { viewModelFactory }

    private lateinit var viewPager: ViewPager
    private lateinit var pagerAdapter: OnboardAdapter

    override fun onAttach(context: Context) {
        // Injection must finish before onViewCreated, because the lazy view model reads
        // viewModelFactory on first access.
        OnboardingComponentHolder.getOrCreateComponent(
            findDependencies<OnboardingDeps>()
        ).injectOnboardingFragment(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the page-change listener added in onViewCreated, so a recreated view does not
        // keep extra listeners.
        binding.viewpagerOnboarding.clearOnPageChangeListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is registered before loading is requested, so the loaded data reaches
        // showData.
        observeData()

        viewModel.onLoadData()

        viewPager = binding.viewpagerOnboarding
        binding.viewpagerOnboarding.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Reports each page the user moves to; the first page is reported from showData.
                viewModel.onStepShowed(position)
            }
        })

        // Pager
        pagerAdapter = OnboardAdapter()
        // Passes the page the user stopped on, such as 2 when skipping from the third page.
        pagerAdapter.onSkipListener = {
            viewModel.skipOnboard(binding.viewpagerOnboarding.currentItem)
        }
        // Receives position + 1 from NavigationClickListener and scrolls there with animation.
        pagerAdapter.pageListener = { position ->
            viewPager.setCurrentItem(position, true)
        }
        viewPager.adapter = pagerAdapter

        // Tab layout
        val tabLayout = binding.tabLayout
        // With autoRefresh set to true, the tabs are rebuilt whenever the adapter's data changes
        // in showData.
        tabLayout.setupWithViewPager(viewPager, true)
    }

    private fun observeData() {
        observe(viewModel.liveDataCreator, ::showData)
    }

    private fun showData(output: OnboardScreenData) {
        // Set onboard `has been showed` when data loaded and first screen has been showed.
        if (binding.viewpagerOnboarding.currentItem <= 0) {
            viewModel.onStepShowed(0)
        }

        // Show pages
        with(pagerAdapter) {
            // Clearing before adding replaces the pages, so repeated emissions do not append
            // duplicates.
            items.clear()
            items.addAll(output.dataPagesOnboarding)
            notifyDataSetChanged()
        }
    }
}
