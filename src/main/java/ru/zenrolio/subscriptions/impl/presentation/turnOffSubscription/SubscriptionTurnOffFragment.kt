/*
 * Shows a screen for turning off a subscription and forwards its actions to
 * SubscriptionTurnOffViewModel. onAttach injects the factory and passes the screen arguments to
 * the view model. onViewCreated then subscribes to screen data and loading events and starts the
 * first load. The fragment only renders what the view model emits and swaps the loader with the
 * bottom card. Two fragment results coming back to this screen either start the turn-off or reload
 * the data.
 */
package ru.zenrolio.subscriptions.impl.presentation.turnOffSubscription

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.zenrolio.di.core.findDependencies
import ru.zenrolio.mvvm.core.observe
import ru.zenrolio.mvvm.core.observeEvent
import ru.zenrolio.subscriptions.R
import ru.zenrolio.subscriptions.api.SubscriptionTurnOffArgs
import ru.zenrolio.subscriptions.api.SubscriptionsDeps
import ru.zenrolio.subscriptions.databinding.ScreenSubscriptionTurnoffBinding
import ru.zenrolio.subscriptions.impl.di.SubscriptionsComponentHolder
import ru.zenrolio.ui.base.TransparentStatusBarFragment
import ru.zenrolio.ui.extensions.setVisibleIf
import ru.zenrolio.ui.views.ResultView

internal class SubscriptionTurnOffFragment : TransparentStatusBarFragment(
    R.layout.screen_subscription_turnoff
) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access, so it must not be touched before injection has set
     * viewModelFactory.
     */
    internal val viewModel: SubscriptionTurnOffViewModel by viewModels {
        viewModelFactory
    }
    private val binding: ScreenSubscriptionTurnoffBinding by viewBinding(ScreenSubscriptionTurnoffBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to run before the viewModel access below, because that access reads the
        // lateinit factory.
        SubscriptionsComponentHolder.getOrCreate(findDependencies<SubscriptionsDeps>())
            .injectTurnOffFragment(this@SubscriptionTurnOffFragment)

        // The screen arguments are required and must be of the expected type
        viewModel.setTurnOffArgs(arguments?.get("arguments").let { value ->
            if (value != null && value !is SubscriptionTurnOffArgs) {
                throw ClassCastException("Property for arguments has different class type")
            }
            // A missing argument passes the check above but still fails here, because the cast is
            // to a non-null type.
            value as SubscriptionTurnOffArgs
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are attached before onLoadData so that its first emissions are rendered.
        observe(viewModel.screenData, ::showScreenData)
        observeEvent(viewModel.loading, ::showLoaderView)

        // Both buttons share one listener type with this fragment, told apart only by the index 0
        // or 1.
        binding.mainButton.setOnClickListener(SubscriptionTurnOffClickListener(this, 0))
        binding.secondaryButton.setOnClickListener(SubscriptionTurnOffClickListener(this, 1))

        // The key must match the one used by the fragment that sends the result; receiving it
        // starts the turn-off.
        setFragmentResultListener(
            RESULT_FRAGMENT_BACK_MAIN_REQUEST_KEY,
            listener = { _, _ ->
                viewModel.onTurnOffSubscription()
            })

        setFragmentResultListener(
            RESULT_FRAGMENT_BACK_MAIN_REFRESH_KEY,
            listener = { _, _ ->
                viewModel.onLoadData()
            })

        viewModel.onLoadData()

        // Starts hidden; afterwards only loading events change its visibility.
        binding.loaderView.visibility = View.GONE
    }

    private fun showScreenData(data: SubscriptionTurnOffScreenData) {
        binding.background.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.gray_100_2))

        // The result view always uses the red error style; only the texts and button data come
        // from the emitted data.
        binding.resultView.setData(
            ResultView.Data(
                background = ResultView.Background.RED,
                contentIcon = ResultView.ContentIcon.ERROR,
            )
        )

        binding.headerText.setTextAppearance(R.style.Desktop_H1)
        binding.headerText.setText(data.headerText)

        binding.contentText.setTextAppearance(R.style.Desktop_Description)
        binding.contentText.setText(data.contentText)

        binding.mainButton.setData(data.mainButtonData)
        binding.secondaryButton.setData(data.secondaryButtonData)
    }

    private fun showLoaderView(isVisible: Boolean) {
        // The loader and the bottom card are never shown together.
        binding.loaderView.setVisibleIf(isVisible)
        binding.resultBottomCardView.setVisibleIf(!isVisible)
    }

    companion object {
        private const val RESULT_FRAGMENT_BACK_MAIN_REQUEST_KEY = "RESULT_FRAGMENT_BACK_MAIN_REQUEST_KEY"
        private const val RESULT_FRAGMENT_BACK_MAIN_REFRESH_KEY = "RESULT_FRAGMENT_BACK_MAIN_REFRESH_KEY"
    }
}
