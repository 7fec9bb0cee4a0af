/*
 * Maps a failure from a scoring forms request to what the user sees. It chooses first by exception
 * type, then by whether actionType equals "SEND". An unauthorized client goes to PIN login
 * whatever the action. Card or scoring-data failures, age denial and 502 errors each get their own
 * result screen or dialog for SEND, and the generic payment error screen for any other action.
 * Unrecognised errors are always logged, and they show the payment error only for SEND. Shared
 * screens come from ScoringFormsNavigationSelector.
 */
package ru.zenrolio.scoring.forms.impl.data.storage.remote

import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.logs.core.PartialLogger
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.network.core.BindCardOpenapiError
import ru.zenrolio.network.core.ClientUnauthorizedError
import ru.zenrolio.network.core.ErrorCode502
import ru.zenrolio.network.core.FailedSendingScoringDataError
import ru.zenrolio.network.core.ScoringDeniedAgeError
import ru.zenrolio.result.api.ResultArgs
import ru.zenrolio.result.api.ResultButtonAction
import ru.zenrolio.result.api.ResultColor
import ru.zenrolio.result.api.ResultContentIcon
import ru.zenrolio.result.api.ResultTextStyle
import ru.zenrolio.scoring.forms.impl.R

public class ScoringFormsErrorHandlerImpl(
  private val navigationDelegate: NavigationDelegate,
  private val localizationProvider: LocalizationProvider,
  private val logger: PartialLogger,
  private val scoringFormsNavigationSelector: ScoringFormsNavigationSelector,
) : ScoringFormsErrorHandler {

  override fun handleError(actionType: String, throwable: Throwable) {
    when (throwable) {
      is ClientUnauthorizedError -> scoringFormsNavigationSelector.openLoginWithPinCode()

      is FailedSendingScoringDataError, is BindCardOpenapiError -> {
        // The comparison is exact and case-sensitive, so an actionType of "send" takes the else
        // branch and shows the payment error screen.
        if (actionType == "SEND") {
          navigationDelegate.navigateTo(
            AppScreen.Result(
              ResultArgs(
                resultColor = ResultColor.RED,
                resultContentIcon = ResultContentIcon.ERROR,
                headerText = localizationProvider.getString(R.string.notifications_header_error),
                contentText = "",
                headerTextStyle = ResultTextStyle.LARGE_CENTER,
                contentTextStyle = ResultTextStyle.SMALL_CENTER,
                buttonText = localizationProvider.getString(R.string.notifications_button_bind_card),
                buttonAction = ResultButtonAction.PAYMENT,
                backButtonAction = ResultButtonAction.PAYMENT,
              )
            )
          )
        } else {
          scoringFormsNavigationSelector.showPaymentError()
        }
      }

      is ScoringDeniedAgeError -> {
        if (actionType == "SEND") {
          navigationDelegate.openDialog(
            title = localizationProvider.getString(R.string.default_header_title),
            description = localizationProvider.getString(R.string.default_offer_denied_age_url)
          )
        } else {
          scoringFormsNavigationSelector.showPaymentError()
        }
      }

      is ErrorCode502 -> {
        if (actionType == "SEND") {
          navigationDelegate.openDialog(
            title = localizationProvider.getString(R.string.default_header_title),
            description = localizationProvider.getString(R.string.default_general_error)
          )
        } else {
          scoringFormsNavigationSelector.showPaymentError()
        }
      }

      else -> {
        // Falls back to toString() when message is null, so an exception without a message still
        // leaves a log line.
        logger.logTagged(TAG, "getStatusScoring error: ${throwable.message ?: throwable.toString()}")
        // For any other action nothing is shown and the error is only logged, unlike the typed
        // branches above.
        if (actionType == "SEND") {
          scoringFormsNavigationSelector.showPaymentError()
        }
      }
    }
  }

  public companion object {
    /**
     * Tag under which unrecognised errors are logged.
     */
    private const val TAG = "chasti_scoring_forms"
  }
}
