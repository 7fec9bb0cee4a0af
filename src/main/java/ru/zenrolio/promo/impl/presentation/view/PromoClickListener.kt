/*
 * Routes clicks on promo screen views to the view model. Action 0 calls onBackClicked; any other
 * action reads a URL from config on the IO dispatcher, then opens it in a WebView screen on the
 * main dispatcher.
 */
package ru.zenrolio.promo.impl.presentation.view

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.WebViewArgs

class PromoClickListener(
    private val fragment: PromoFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 0 handles the back button, any other action proceeds to the card
        when (action) {

            0 -> fragment.viewModel.apply {
                onBackClicked()
            }

            else -> {
                fragment.viewModel.apply {
                    viewModelScope.launch(dispatchers.ioDispatcher) {
                        // The cast throws if the config value is null or not a String, which ends
                        // the coroutine before any navigation.
                        val promoUrl = config.getConfigValue(2132017675) as String
                        withContext(dispatchers.mainDispatcher) {
                            navigation.navigateTo(AppScreen.WebView(WebViewArgs(promoUrl, null)))
                        }
                    }
                }
            }
        }
    }

}
