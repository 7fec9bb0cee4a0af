/*
 * Builds the promo screen and feeds it through the view model's live data. In onAttach the
 * fragment injects its view-model factory from the promo component and passes the screen arguments
 * to the view model. In onViewCreated it registers an observer and then reads localized texts. It
 * then assembles a PromoScreenData from those texts, the button data and four fixed promo rows,
 * and pushes it into the live data so showScreenData renders it. Back presses go to the view
 * model.
 */
package ru.zenrolio.promo.impl.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import javax.inject.Inject
import ru.zenrolio.di.core.findDependencies
import ru.zenrolio.localization.R as Localization
import ru.zenrolio.mvvm.core.observe
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.navigation.core.BackButtonListener
import ru.zenrolio.promo.R
import ru.zenrolio.promo.api.PromoArgs
import ru.zenrolio.promo.api.PromoDeps
import ru.zenrolio.promo.databinding.ScreenPromoBinding
import ru.zenrolio.promo.impl.di.PromoComponentHolder
import ru.zenrolio.promo.impl.presentation.model.PromoScreenData
import ru.zenrolio.ui.base.TransparentStatusBarFragment
import ru.zenrolio.ui.views.buttons.ButtonView

class PromoFragment : TransparentStatusBarFragment(R.layout.screen_promo), BackButtonListener {

    companion object {
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The delegate is lazy: the first read builds the view model with viewModelFactory, so nothing
     * may read viewModel before inject has set that field in onAttach.
     */
    internal val viewModel by viewModels<PromoViewModel> { viewModelFactory }
    private val binding by viewBinding(ScreenPromoBinding::bind)

    /**
     * Always returns true, so the back press counts as handled here and the view model decides
     * what to do.
     */
    override fun consumeBackButton(): Boolean {
        viewModel.onBackClicked()
        return true
    }

    override fun onAttach(context: Context) {
        // Injection has to come before the viewModel read two lines down, because that read
        // triggers the lazy creation that needs the injected factory.
        PromoComponentHolder.getOrCreate(findDependencies<PromoDeps>())
            .inject(this)
        val args = arguments?.get("arguments")
        // A value of any type other than PromoArgs under the "arguments" key stops attachment here
        // with a ClassCastException.
        if (args != null && args !is PromoArgs) {
            throw ClassCastException("Property for arguments has different class type")
        }
        viewModel.args = args as PromoArgs
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.screenPromoHeaderBack.setOnClickListener(PromoClickListener(this, 0))
        // The apply button opens the promo page.
        binding.screenPromoButtonApply.setOnClickListener(PromoClickListener(this, 1))

        // showScreenData renders every PromoScreenData the live data emits, including the one set
        // at the end of this method.
        observe(viewModel.liveData, ::showScreenData)

        // Promo card image
        binding.imagePromoCard.load(AppCompatResources.getDrawable(view.context, R.drawable.icon)) {
            crossfade(100)
            crossfade(150)
        }

        // Shapes background
        binding.imagePromoShapesBackground.load(AppCompatResources.getDrawable(view.context, R.drawable.logo_promo)) {
            crossfade(100)
            crossfade(150)
        }

        // Screen texts come from the view model's localization object, not from the fragment's own
        // resources.
        val localization = viewModel.localization

        val title = localization.getString(Localization.string.screen_promo_main_text_title)
        val description = localization.getString(Localization.string.screen_promo_main_text_description)

        val buttonTitle = localization.getString(Localization.string.screen_promo_button_apply_title)
        val buttonData = ButtonView.Data(
            buttonTitle,
            iconDrawable = R.drawable.ic_baseline_arrow_forward_ios_24
        )

        //hardcoded stuff
        val promoItems = listOf(
            PromoItemView.Data(
                R.drawable.icon_clock,
                localization.getString(Localization.string.screen_promo_item_text_promo_1)
            ),
            PromoItemView.Data(
                R.drawable.icon_theater,
                localization.getString(Localization.string.screen_promo_item_text_promo_2)
            ),
            PromoItemView.Data(
                R.drawable.icon_note,
                localization.getString(Localization.string.screen_promo_item_text_promo_3)
            ),
            PromoItemView.Data(
                R.drawable.icon_internet,
                localization.getString(Localization.string.screen_promo_item_text_promo_4)
            )
        )

        // This is the only place in this fragment that sets screen data; rendering happens in the
        // observer, not here.
        viewModel.liveData.setValue(PromoScreenData(title, description, promoItems, buttonData))
    }

    private fun showScreenData(screenData: PromoScreenData) {
        binding.screenPromoTitle.text = screenData.title
        binding.screenPromoDescription.text = screenData.description

        binding.screenPromoButtonApply.setData(screenData.buttonData)

        // The container is cleared before rows are added, so each emission replaces the rows:
        // emitting the four-item list twice still leaves four rows, not eight.
        binding.promoItemsContainer.removeAllViews()
        screenData.promoItems.forEach { data ->
            binding.promoItemsContainer.addView(
                PromoItemView(binding.promoItemsContainer.context).apply { setData(data) }
            )
        }
    }
}
