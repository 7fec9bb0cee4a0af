@file:JvmName("ScreenConverter")

package ru.zenrolio.navigation

import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.zenrolio.auth.impl.presentation.otp.view.AuthOtpArgs
import ru.zenrolio.auth.impl.presentation.phone.view.AuthPhoneArgs
import ru.zenrolio.historyOperations.impl.presentation.details.model.OperationDetailsArgs
import ru.zenrolio.info.api.InfoDescriptionArgs
import ru.zenrolio.info.api.infoTips.InfoTipsArgs
import ru.zenrolio.merchant.impl.presentation.detailsOfShop.model.MerchantArgs
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.BottomNavigationArgs
import ru.zenrolio.navigation.core.WebViewArgs
import ru.zenrolio.orders.api.model.InfoRefundsArg
import ru.zenrolio.orders.api.model.OrderDetailsArgs
import ru.zenrolio.pdf.api.PdfArgs
import ru.zenrolio.promo.api.PromoArgs
import ru.zenrolio.result.api.ResultArgs
import ru.zenrolio.result.api.ResultNewArgs
import ru.zenrolio.scan.api.ManualSumArgs
import ru.zenrolio.scan.api.ScanLoadingArgs
import ru.zenrolio.scan.api.ScanResultArgs
import ru.zenrolio.schedule.api.ScheduleArgs
import ru.zenrolio.schedule.api.SocialEngineeringBottomSheetArgs
import ru.zenrolio.scoring.api.BindCardArgs
import ru.zenrolio.scoring.api.ScoringCheckCodeArgs
import ru.zenrolio.scoring.api.ScoringStartPageArgs
import ru.zenrolio.scoring.forms.api.ScoringFormsArgs
import ru.zenrolio.subscriptions.api.SubscriptionBottomSheetArgs
import ru.zenrolio.subscriptions.api.SubscriptionDetailsArgs
import ru.zenrolio.subscriptions.api.SubscriptionTurnOffArgs
import ru.zenrolio.subscriptions.api.SubscriptionsPayArgs
import ru.zenrolio.ui.dialogs.bottomsheet.TitleTextWithButtonBottomSheetArgs

/**
 * Maps each AppScreen to a Cicerone FragmentScreen keyed by screenName. SupportAppNavigator uses
 * that key as the back stack entry name, so BackTo can find a screen only by the same screenName.
 */
fun convert(screen: AppScreen): FragmentScreen {
    // A when expression with no else must cover every AppScreen subtype, so a new subtype will not
    // compile until it gets a branch here.
    return when (screen) {
        is AppScreen.DeveloperPage -> FragmentScreen(screen.screenName) {
            DeveloperPageFragment.newInstance()
        }

        is AppScreen.Logs -> FragmentScreen(screen.screenName) {
            LogsFragment.newInstance()
        }

        is AppScreen.Onboarding -> FragmentScreen(screen.screenName) {
            OnboardingFragment.newInstance()
        }

        is AppScreen.BottomNavigation -> {
            // The cast runs outside the lambda, so a wrong args type throws ClassCastException
            // when convert is called, not later when the navigator builds the fragment. The lambda
            // captures only the cast value.
            val args = screen.args as BottomNavigationArgs
            FragmentScreen(screen.screenName) {
                BottomNavigationFragment.newInstance(args)
            }
        }

        is AppScreen.Auth -> FragmentScreen(screen.screenName) {
            AuthFragment.newInstance()
        }

        is AppScreen.WelcomeOnboarding -> FragmentScreen(screen.screenName) {
            WelcomeOnboardingFragment.newInstance()
        }

        is AppScreen.Schedule -> {
            val args = screen.args as ScheduleArgs
            FragmentScreen(screen.screenName) {
                ScheduleFragment.newInstance(args)
            }
        }

        is AppScreen.ScoringVariantsOfSignUp -> FragmentScreen(screen.screenName) {
            ScoringVariantsOfSignUpFragment.newInstance()
        }

        is AppScreen.ScoringForms -> {
            val args = screen.args as ScoringFormsArgs
            FragmentScreen(screen.screenName) {
                ScoringFormsFragment.newInstance(args)
            }
        }

        is AppScreen.WebView -> {
            val args = screen.args as WebViewArgs
            FragmentScreen(screen.screenName) {
                WebViewFragment.newInstance(args)
            }
        }

        is AppScreen.ActivatePartialPaymentStartPage -> {
            // This screen expects ScoringStartPageArgs; any other args type fails the cast.
            val args = screen.args as ScoringStartPageArgs
            FragmentScreen(screen.screenName) {
                ActivatePartialPaymentStartPage.newInstance(args)
            }
        }

        is AppScreen.ScoringCheckCode -> {
            val args = screen.args as ScoringCheckCodeArgs
            FragmentScreen(screen.screenName) {
                ScoringCheckCodeFragment.newInstance(args)
            }
        }

        is AppScreen.BindCard -> {
            val args = screen.args as BindCardArgs
            FragmentScreen(screen.screenName) {
                BindCardFragment.newInstance(args)
            }
        }

        is AppScreen.SubscriptionList -> FragmentScreen(screen.screenName) {
            SubscriptionListFragment.newInstance()
        }

        is AppScreen.SubscriptionPay -> {
            // Both the args type and the fragment use the plural "Subscriptions" name, unlike the
            // screen.
            val args = screen.args as SubscriptionsPayArgs
            FragmentScreen(screen.screenName) {
                SubscriptionsPayFragment.newInstance(args)
            }
        }

        is AppScreen.SubscriptionBottomSheet -> {
            val args = screen.args as SubscriptionBottomSheetArgs
            FragmentScreen(screen.screenName) {
                SubscriptionBottomSheetFragment.newInstance(args)
            }
        }

        is AppScreen.ManualSum -> {
            val args = screen.args as ManualSumArgs
            FragmentScreen(screen.screenName) {
                ManualSumFragment.newInstance(args)
            }
        }

        is AppScreen.SubscriptionTurnOff -> {
            val args = screen.args as SubscriptionTurnOffArgs
            FragmentScreen(screen.screenName) {
                SubscriptionTurnOffFragment.newInstance(args)
            }
        }

        is AppScreen.SubscriptionDetails -> {
            val args = screen.args as SubscriptionDetailsArgs
            FragmentScreen(screen.screenName) {
                SubscriptionDetailsFragment.newInstance(args)
            }
        }

        is AppScreen.OrderDetails -> {
            val args = screen.args as OrderDetailsArgs
            FragmentScreen(screen.screenName) {
                OrderDetailsFragment.newInstance(args)
            }
        }

        is AppScreen.TitleTextWithButtonBottomSheet -> {
            val args = screen.args as TitleTextWithButtonBottomSheetArgs
            FragmentScreen(screen.screenName) {
                // Built the same way as the fragment screens; this class has no Fragment suffix.
                TitleTextWithButtonBottomSheet.newInstance(args)
            }
        }

        is AppScreen.Result -> {
            // Result and ResultNew take different args types, so passing ResultArgs to ResultNew,
            // or the reverse, throws.
            val args = screen.args as ResultArgs
            FragmentScreen(screen.screenName) {
                ResultFragment.newInstance(args)
            }
        }

        is AppScreen.InfoDescription -> {
            val args = screen.args as InfoDescriptionArgs
            FragmentScreen(screen.screenName) {
                InfoDescriptionFragment.newInstance(args)
            }
        }

        is AppScreen.Scan -> FragmentScreen(screen.screenName) {
            ScanFragment.newInstance()
        }

        is AppScreen.ScanResult -> {
            val args = screen.args as ScanResultArgs
            FragmentScreen(screen.screenName) {
                ScanResultFragment.newInstance(args)
            }
        }

        is AppScreen.ScanLoading -> {
            val args = screen.args as ScanLoadingArgs
            FragmentScreen(screen.screenName) {
                ScanLoadingFragment.newInstance(args)
            }
        }

        is AppScreen.ScanQrIncorrect -> FragmentScreen(screen.screenName) {
            ScanQrIncorrectFragment.newInstance()
        }

        is AppScreen.Promo -> {
            val args = screen.args as PromoArgs
            FragmentScreen(screen.screenName) {
                PromoFragment.newInstance(args)
            }
        }

        is AppScreen.PdfViewer -> {
            val args = screen.args as PdfArgs
            FragmentScreen(screen.screenName) {
                PdfViewerFragment.newInstance(args)
            }
        }

        is AppScreen.Settings -> FragmentScreen(screen.screenName) {
            SettingsFragment.newInstance()
        }

        is AppScreen.AuthOtp -> {
            val args = screen.args as AuthOtpArgs
            FragmentScreen(screen.screenName) {
                AuthOtpFragment.newInstance(args)
            }
        }

        is AppScreen.AuthPhone -> {
            val args = screen.args as AuthPhoneArgs
            FragmentScreen(screen.screenName) {
                AuthPhoneFragment.newInstance(args)
            }
        }

        is AppScreen.AuthPinCode -> FragmentScreen(screen.screenName) {
            AuthPinCodeFragment.newInstance()
        }

        is AppScreen.MobileIdBottomSheet -> FragmentScreen(screen.screenName) {
            // Takes no arguments, unlike the other bottom sheets here, which are all given args.
            MobileIdBottomSheetDialog.newInstance()
        }

        is AppScreen.CameraIsTurnedOffNotification -> FragmentScreen(screen.screenName) {
            CameraIsTurnedOffNotificationFragment.newInstance()
        }

        is AppScreen.Payments -> FragmentScreen(screen.screenName) {
            PaymentsFragment.newInstance()
        }

        is AppScreen.InfoTips -> {
            val args = screen.args as InfoTipsArgs
            FragmentScreen(screen.screenName) {
                InfoTipsFragment.newInstance(args)
            }
        }

        is AppScreen.Orders -> FragmentScreen(screen.screenName) {
            OrdersFragment.newInstance()
        }

        is AppScreen.HistoryOperations -> FragmentScreen(screen.screenName) {
            HistoryOperationsFragment.newInstance()
        }

        is AppScreen.LoginWithPinCode -> FragmentScreen(screen.screenName) {
            LoginWithPinCodeFragment.newInstance()
        }

        is AppScreen.Merchants -> FragmentScreen(screen.screenName) {
            MerchantsFragment.newInstance()
        }

        is AppScreen.MerchantDetails -> {
            val args = screen.args as MerchantArgs
            FragmentScreen(screen.screenName) {
                MerchantDetailsFragment.newInstance(args)
            }
        }

        is AppScreen.ResultNew -> {
            val args = screen.args as ResultNewArgs
            FragmentScreen(screen.screenName) {
                ResultNewFragment.newInstance(args)
            }
        }

        is AppScreen.OperationDetails -> {
            val args = screen.args as OperationDetailsArgs
            FragmentScreen(screen.screenName) {
                OperationDetailsFragment.newInstance(args)
            }
        }

        is AppScreen.InfoRefunds -> {
            // The args type here is InfoRefundsArg, in the singular.
            val arg = screen.args as InfoRefundsArg
            FragmentScreen(screen.screenName) {
                InfoRefundsFragment.newInstance(arg)
            }
        }

        is AppScreen.SocialEngineering -> {
            // The screen is named SocialEngineering, but its args must be
            // SocialEngineeringBottomSheetArgs.
            val args = screen.args as SocialEngineeringBottomSheetArgs
            FragmentScreen(screen.screenName) {
                SocialEngineeringBottomSheetFragment.newInstance(args)
            }
        }

        is AppScreen.Chat -> FragmentScreen(screen.screenName) {
            ChatFragment.newInstance()
        }
    }
}
