/*
 * Implements the scoring forms navigation choices on top of NavigationDelegate. It builds result
 * screens from ResultArgs with localized texts, opens a mobile ID bottom sheet, resets to PIN
 * login, and sets a root chain with the payments tab and card binding on top. Methods that send a
 * metric do so before navigating. They read the event name from ResourcesProvider, while screen
 * texts come from LocalizationProvider. The two bind card screens differ only in the primary
 * button action, BIND_CARD_WITH_RESCORING versus BIND_CARD. Declining through the secondary button
 * or the back button maps to BIND_CARD_DENY_WARNING on both.
 */
package ru.zenrolio.scoring.forms.impl.data.storage.remote

import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.navigation.core.Tab
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.result.api.ResultArgs
import ru.zenrolio.result.api.ResultButtonAction
import ru.zenrolio.result.api.ResultButtonStyle
import ru.zenrolio.result.api.ResultColor
import ru.zenrolio.result.api.ResultContentIcon
import ru.zenrolio.result.api.ResultTextStyle
import ru.zenrolio.scoring.api.BindCardArgs
import ru.zenrolio.scoring.api.BindCardMode
import ru.zenrolio.scoring.forms.impl.R

public class ScoringFormsNavigationSelectorImpl(
  private val navigationDelegate: NavigationDelegate,
  private val resourcesProvider: ResourcesProvider,
  private val localizationProvider: LocalizationProvider,
  private val metricsWrapperProvider: MetricsWrapperProvider,
) : ScoringFormsNavigationSelector {

  /**
   * buttonAction and backButtonAction are both PAYMENT, so either path leads to the same
   * action.
   */
  override fun showPaymentError() {
    navigationDelegate.navigateTo(
      AppScreen.Result(
        ResultArgs(
          resultColor = ResultColor.RED,
          resultContentIcon = ResultContentIcon.ERROR,
          headerText = localizationProvider.getString(R.string.notifications_header_payment_error),
          contentText = localizationProvider.getString(R.string.notifications_text_payment_error),
          headerTextStyle = ResultTextStyle.LARGE_CENTER,
          contentTextStyle = ResultTextStyle.SMALL_CENTER,
          buttonText = localizationProvider.getString(R.string.button_text_payment_agree),
          buttonAction = ResultButtonAction.PAYMENT,
          backButtonAction = ResultButtonAction.PAYMENT,
        )
      )
    )
  }

  override fun openLoginWithPinCode() {
    // Uses newRootScreen, unlike the other methods here, which navigate to a screen or open a sheet.
    navigationDelegate.newRootScreen(AppScreen.LoginWithPinCode())
  }

  /**
   * Sends the same bind card metric as showBindCard, so that event alone cannot tell the two flows
   * apart.
   */
  override fun showBindCardWithRescoring() {
    metricsWrapperProvider.sendEvent(resourcesProvider.getString(R.string.metric_payments_bind_card))
    // The primary button triggers BIND_CARD_WITH_RESCORING, which is the only difference from the
    // screen built in showBindCard.
    navigationDelegate.navigateTo(
      AppScreen.Result(
        ResultArgs(
          resultColor = ResultColor.BLUE,
          resultContentIcon = ResultContentIcon.SCORING,
          headerText = localizationProvider.getString(R.string.notifications_header_bind_card),
          contentText = localizationProvider.getString(R.string.notifications_text_bind_card),
          headerTextStyle = ResultTextStyle.LARGE_CENTER,
          contentTextStyle = ResultTextStyle.SMALL_CENTER,
          buttonText = localizationProvider.getString(R.string.notifications_bind_card_button),
          buttonAction = ResultButtonAction.BIND_CARD_WITH_RESCORING,
          secondaryButtonText = localizationProvider.getString(R.string.button_text_scoring_deny_warning),
          secondaryButtonStyle = ResultButtonStyle.TRANSPARENT,
          secondaryButtonAction = ResultButtonAction.BIND_CARD_DENY_WARNING,
          backButtonAction = ResultButtonAction.BIND_CARD_DENY_WARNING,
        )
      )
    )
  }

  override fun showMobileIdBottomSheet() {
    // Uses openBottomSheet rather than navigateTo, so this does not add a new entry like the result
    // screens do.
    metricsWrapperProvider.sendEvent(resourcesProvider.getString(R.string.metric_mobile_id_retry))
    // Called after the mobile ID retry metric above, so the event is recorded even if opening the
    // sheet fails.
    navigationDelegate.openBottomSheet(AppScreen.MobileIdBottomSheet())
  }

  /**
   * Same bind card result screen as showBindCardWithRescoring, except the primary button triggers
   * plain BIND_CARD.
   */
  override fun showBindCard() {
    metricsWrapperProvider.sendEvent(resourcesProvider.getString(R.string.metric_payments_bind_card))
    navigationDelegate.navigateTo(
      AppScreen.Result(
        ResultArgs(
          resultColor = ResultColor.BLUE,
          resultContentIcon = ResultContentIcon.SCORING,
          headerText = localizationProvider.getString(R.string.notifications_header_bind_card),
          contentText = localizationProvider.getString(R.string.notifications_text_bind_card),
          headerTextStyle = ResultTextStyle.LARGE_CENTER,
          contentTextStyle = ResultTextStyle.SMALL_CENTER,
          buttonText = localizationProvider.getString(R.string.notifications_bind_card_button),
          buttonAction = ResultButtonAction.BIND_CARD,
          secondaryButtonText = localizationProvider.getString(R.string.button_text_scoring_deny_warning),
          secondaryButtonStyle = ResultButtonStyle.TRANSPARENT,
          secondaryButtonAction = ResultButtonAction.BIND_CARD_DENY_WARNING,
          backButtonAction = ResultButtonAction.BIND_CARD_DENY_WARNING,
        )
      )
    )
  }

  /**
   * Passes two screens in order to newRootChain: the bottom navigation on the payments tab, then
   * the bind card screen in create mode.
   */
  override fun openBottomNavigationWithBindCard() {
    navigationDelegate.newRootChain(
      AppScreen.BottomNavigation.forTab(Tab.PAYMENTS),
      AppScreen.BindCard(BindCardArgs(false, true, BindCardMode.CREATE)),
    )
  }
}
