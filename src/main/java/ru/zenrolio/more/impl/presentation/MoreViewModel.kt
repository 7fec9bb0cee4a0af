package ru.zenrolio.more.impl.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.zenrolio.config.api.ConfigProvider
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.info.core.AppInfo
import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.more.impl.R
import ru.zenrolio.more.impl.domain.MoreInteractor
import ru.zenrolio.more.impl.presentation.delegates.MoreInfoItemRow
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.text.core.formatter.mask

/**
 * Builds the rows for the "more" screen and handles logout, turning config, localized strings and
 * app info into a MoreScreenData snapshot for the view.
 */
class MoreViewModel(
	val navigationDelegate: NavigationDelegate,
	val moreInteractor: MoreInteractor,
	val resourcesProvider: ResourcesProvider,
	val localizationProvider: LocalizationProvider,
	val appInfo: AppInfo,
	val dispatchers: DispatchersContainer,
	val configProvider: ConfigProvider
) : ViewModel() {
	
	/**
	 * Holds the screen state; only onLoadData writes to it, replacing the whole MoreScreenData on
	 * each call.
	 */
	val liveDataCreator: LiveDataCreator<MoreScreenData> = LiveDataCreator(MutableLiveData())
	
	/**
	 * Each call rebuilds the list from scratch, in a fixed order: support, transactions history,
	 * subscriptions if enabled, then settings.
	 */
	fun onLoadData() {
		viewModelScope.launch {
			// Only a value whose text is "true" (case ignored) turns the flag on; any other text
			// hides the subscriptions row.
			val isSubscriptionsEnabled = configProvider.getConfigDefault(R.string.remote_config_is_subscriptions_enabled_default).toString().toBoolean()
			val rows = mutableListOf<Row>()
			// The raw string is kept for dialing, and a masked copy is made only for display.
			val supportPhone = localizationProvider.getString(R.string.localization_more_support_phone)
			rows.add(MoreInfoItemRow.Data(
				text = supportPhone mask "d ddd ddd dd dd",
				description = resourcesProvider.getString(R.string.string_more_support_phone_title),
				onItemClickedCallback = RowCallback {
					// Passes the unmasked number, so the mask's spaces never reach the phone
					// action.
					navigationDelegate.openPhone(supportPhone)
				},

				icon = R.drawable.ld_content_copy_fill_24pt
			).toRow(SUPPORT_ROW_ID))
			rows.add(MoreInfoItemRow.Data(
				text = localizationProvider.getString(R.string.localization_more_transactions_history),
				description = null,
				onItemClickedCallback = RowCallback {
					navigationDelegate.navigateTo(AppScreen.HistoryOperations())
				}, icon = null
			).toRow(TRANSACTIONS_HISTORY_ROW_ID))
			if (isSubscriptionsEnabled) {
				rows.add(MoreInfoItemRow.Data(
					text = localizationProvider.getString(R.string.localization_more_my_subscriptions),
					onItemClickedCallback = RowCallback {
						navigationDelegate.navigateTo(AppScreen.SubscriptionList())
					}, icon = null
				).toRow(MY_SUBSCRIPTIONS_ROW_ID))
			}
			rows.add(MoreInfoItemRow.Data(
				text = localizationProvider.getString(R.string.localization_more_settings),
				onItemClickedCallback = RowCallback {
					navigationDelegate.navigateTo(AppScreen.Settings())
				}, icon = null
			).toRow(SETTINGS_ROW_ID))
			
			// The version is shown without its flavor suffix (everything from the first "-")
			val versionName = localizationProvider.getString(R.string.localization_more_version_name).trim().plus(" " + appInfo.version.orEmpty().substringBefore("-"))
			val data = MoreScreenData(rows = rows, appVersionText = versionName)
			// Switches to the container's main dispatcher before publishing, whatever context the
			// launched coroutine runs in.
			withContext(dispatchers.mainDispatcher) {
				liveDataCreator.setValue(data)
			}
		}
	}
	
	fun onLogoutPressed() {
		viewModelScope.launch {
			// Navigation runs only after logout returns normally; if either step throws, the error
			// goes to the interactor's reporter and the user stays on this screen.
			try {
				moreInteractor.logout()
				withContext(dispatchers.mainDispatcher) {
					navigationDelegate.newRootScreen(AppScreen.Auth())
				}
			} catch (t: Throwable) {
				moreInteractor.networkErrorReporter.report(t)
			}
		}
	}
	
	/**
	 * Each row gets its own id constant, so the four rows stay distinct from one another.
	 */
	private companion object {
		const val SUPPORT_ROW_ID: String = "SUPPORT_ROW_ID"
		const val TRANSACTIONS_HISTORY_ROW_ID: String = "TRANSACTIONS_HISTORY_ROW_ID"
		const val MY_SUBSCRIPTIONS_ROW_ID: String = "MY_SUBSCRIPTIONS_ROW_ID"
		const val SETTINGS_ROW_ID: String = "SETTINGS_ROW_ID"
	}
}
