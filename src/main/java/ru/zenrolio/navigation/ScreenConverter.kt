/*
 * Maps each navigation destination to a Cicerone FragmentScreen whose key is the destination's
 * screenName and whose creator builds the matching fragment. For destinations that carry data,
 * convert casts args to the concrete type when it runs, and the creator attaches the cast value as
 * a parcelable argument to each fragment it builds. The when has no else branch and is used as an
 * expression, so every AppScreen subtype needs a branch here for the code to compile. The
 * screenName becomes the back stack entry name that SupportAppNavigator's BackTo matches against.
 */
@file:JvmName("ScreenConverter")

package ru.zenrolio.navigation

import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.zenrolio.auth.impl.presentation.otp.view.AuthOtpArgs
import ru.zenrolio.auth.impl.presentation.phone.view.AuthPhoneArgs
import ru.zenrolio.historyOperations.impl.presentation.details.model.OperationDetailsArgs
import ru.zenrolio.info.api.InfoDescriptionArgs
import ru.zenrolio.info.api.infoTips.InfoTipsArgs
import ru.zenrolio.merchant.impl.presentation.detailsOfShop.model.MerchantArgs
import ru.zenrolio.auth.impl.presentation.auth.AuthFragment
import ru.zenrolio.auth.impl.presentation.otp.view.AuthOtpFragment
import ru.zenrolio.auth.impl.presentation.phone.view.AuthPhoneFragment
import ru.zenrolio.auth.impl.presentation.pincode.view.AuthPinCodeFragment
import ru.zenrolio.auth.impl.presentation.pincode.view.LoginWithPinCodeFragment
import ru.zenrolio.fragment.core.putParcelableArgument
import ru.zenrolio.historyOperations.impl.presentation.details.view.OperationDetailsFragment
import ru.zenrolio.historyOperations.impl.presentation.history.HistoryOperationsFragment
import ru.zenrolio.info.impl.presentation.InfoDescriptionFragment
import ru.zenrolio.info.impl.presentation.infoTips.InfoTipsFragment
import ru.zenrolio.merchant.impl.presentation.allshops.view.MerchantFragment
import ru.zenrolio.merchant.impl.presentation.detailsOfShop.view.MerchantDetailsFragment
import ru.zenrolio.more.impl.presentation.settings.SettingsFragment
import ru.zenrolio.onboarding.impl.presentation.pages.view.OnboardingFragment
import ru.zenrolio.onboarding.impl.presentation.welcomeScreen.view.WelcomeOnboardingFragment
import ru.zenrolio.orders.impl.presentation.allorders.view.OrdersFragment
import ru.zenrolio.orders.impl.presentation.detailsOfOrders.view.OrderDetailsFragment
import ru.zenrolio.orders.impl.presentation.infoRefunds.InfoRefundsFragment
import ru.zenrolio.payments.impl.presentation.PaymentsFragment
import ru.zenrolio.pdf.impl.presentation.view.PdfFragment
import ru.zenrolio.presentation.developer.DeveloperFragment
import ru.zenrolio.promo.impl.presentation.view.PromoFragment
import ru.zenrolio.result.impl.presentation.view.ResultFragment
import ru.zenrolio.result.impl.presentation.view.new_version.ResultFragmentNew
import ru.zenrolio.scan.impl.presentation.view.CameraIsTurnedOffNotificationFragment
import ru.zenrolio.scan.impl.presentation.view.IncorrectQrFragment
import ru.zenrolio.scan.impl.presentation.view.ManualSumInputFragment
import ru.zenrolio.scan.impl.presentation.view.ScanFragment
import ru.zenrolio.scan.impl.presentation.view.ScanLoadingFragment
import ru.zenrolio.scan.impl.presentation.view.ScanResultFragment
import ru.zenrolio.schedule.impl.presentation.view.ScheduleFragment
import ru.zenrolio.schedule.impl.presentation.view.social_engineering.SocialEngineeringBottomSheetFragment
import ru.zenrolio.scoring.forms.impl.presentation.view.ScoringFormsFragment
import ru.zenrolio.scoring.impl.presentation.bind_card.view.BindCardFragment
import ru.zenrolio.scoring.impl.presentation.checkcode.CheckScoringCodeFragment
import ru.zenrolio.scoring.impl.presentation.mobile_id.MobileIdBottomSheetFragment
import ru.zenrolio.scoring.impl.presentation.startPage.view.StartPageFragment
import ru.zenrolio.scoring.impl.presentation.variantsOfSignUp.view.ScoringVariantsOfSignUpFragment
import ru.zenrolio.screens.view.BottomNavigationFragment
import ru.zenrolio.screens.view.WebViewFragment
import ru.zenrolio.subscriptions.impl.presentation.SubscriptionsListFragment
import ru.zenrolio.subscriptions.impl.presentation.SubscriptionsPayFragment
import ru.zenrolio.subscriptions.impl.presentation.subscriptionDetails.SubscriptionsDetailsFragment
import ru.zenrolio.subscriptions.impl.presentation.subscriptionbottomsheet.SubscriptionBottomSheetFragment
import ru.zenrolio.subscriptions.impl.presentation.turnOffSubscription.SubscriptionTurnOffFragment
import ru.zenrolio.ui.dialogs.bottomsheet.TitleTextWithButtonBottomSheet
import ru.cylevik.chat.presentation.view.ChatFragment
import ru.cylevik.displaylogs.presentation.LogsFragment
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
 * Builds the screen without creating any fragment; the creator lambda runs only when a navigator
 * calls createFragment, so every Forward or Replace on the returned screen gets a new fragment
 * instance.
 */
fun convert(screen: AppScreen): FragmentScreen {
    return when (screen) {
        is AppScreen.DeveloperPage -> FragmentScreen(screen.screenName) {
            DeveloperFragment()
        }

        is AppScreen.Logs -> FragmentScreen(screen.screenName) {
            LogsFragment()
        }

        is AppScreen.Onboarding -> FragmentScreen(screen.screenName) {
            OnboardingFragment()
        }

        is AppScreen.BottomNavigation -> {
            // The cast sits outside the creator, so a BottomNavigation destination with args of
            // another type throws ClassCastException from convert itself, before any navigator
            // command is applied.
            val args = screen.args as BottomNavigationArgs
            FragmentScreen(screen.screenName) {
                // apply stores the args on the new fragment and returns that same fragment, which
                // becomes the creator's result.
                BottomNavigationFragment().apply { putParcelableArgument(args) }
            }
        }

        is AppScreen.Auth -> FragmentScreen(screen.screenName) {
            AuthFragment()
        }

        is AppScreen.WelcomeOnboarding -> FragmentScreen(screen.screenName) {
            WelcomeOnboardingFragment()
        }

        is AppScreen.Schedule -> {
            // A null args value also fails at this cast, because casting null to a non-nullable
            // type throws, so every destination handled this way must be built with args.
            val args = screen.args as ScheduleArgs
            FragmentScreen(screen.screenName) {
                ScheduleFragment().apply { putParcelableArgument(args) }
            }
        }

        is AppScreen.ScoringVariantsOfSignUp -> FragmentScreen(screen.screenName) {
            ScoringVariantsOfSignUpFragment()
        }

        is AppScreen.ScoringForms -> {
            val args = screen.args as ScoringFormsArgs
            FragmentScreen(screen.screenName) {
                ScoringFormsFragment().apply { putParcelableArgument(args) }
            }
        }

        is AppScreen.WebView -> {
            // WebViewArgs comes from the navigation core package rather than a feature module, but
            // it is cast and attached the same way.
            val args = screen.args as WebViewArgs
            FragmentScreen(screen.screenName) {
                WebViewFragment().apply { putParcelableArgument(args) }
            }
        }

        is AppScreen.ActivatePartialPaymentStartPage -> {
            // The match is by destination type, not by name: ActivatePartialPaymentStartPage
            // expects ScoringStartPageArgs and opens StartPageFragment, so renaming either side
            // must keep this pairing.
            val args = screen.args as ScoringStartPageArgs
            FragmentScreen(screen.screenName) {
                StartPageFragment().apply { putParcelableArgument(args) }
            }
        }

        is AppScreen.ScoringCheckCode -> {
            // The check-code and card-binding branches each need their own scoring args type;
            // passing one where the other is expected fails at the cast.
            val args = screen.args as ScoringCheckCodeArgs
            FragmentScreen(screen.screenName) {
                CheckScoringCodeFragment().apply { putParcelableArgument(args) }
            }
        }

        is AppScreen.BindCard -> {
            val args = screen.args as BindCardArgs
            FragmentScreen(screen.screenName) {
                BindCardFragment().apply { putParcelableArgument(args) }
            }
        }

        is AppScreen.SubscriptionList -> FragmentScreen(screen.screenName) {
            // The subscription list takes no args, while the pay, bottom sheet, turn-off and
            // details branches below each require their own args type.
            SubscriptionsListFragment()
        }

        is AppScreen.SubscriptionPay -> {
            val args = screen.args as SubscriptionsPayArgs
            FragmentScreen(screen.screenName) {
                SubscriptionsPayFragment().apply { putParcelableArgument(args) }
            }
        }

        is AppScreen.SubscriptionBottomSheet -> {
            // Bottom-sheet fragments are mapped exactly like full screens; how they are shown is
            // left to the fragment and to the navigator that receives this screen.
            val args = screen.args as SubscriptionBottomSheetArgs
            FragmentScreen(screen.screenName) {
                SubscriptionBottomSheetFragment().apply { putParcelableArgument(args) }
            }
        }

        is AppScreen.ManualSum -> {
            val args = screen.args as ManualSumArgs
            FragmentScreen(screen.screenName) {
                ManualSumInputFragment().apply { putParcelableArgument(args) }
            }
        }

        is AppScreen.SubscriptionTurnOff -> {
            val args = screen.args as SubscriptionTurnOffArgs
            FragmentScreen(screen.screenName) {
                SubscriptionTurnOffFragment().apply { putParcelableArgument(args) }
            }
        }

        is AppScreen.SubscriptionDetails -> {
            val args = screen.args as SubscriptionDetailsArgs
            FragmentScreen(screen.screenName) {
                SubscriptionsDetailsFragment().apply { putParcelableArgument(args) }
            }
        }

        is AppScreen.OrderDetails -> {
            val args = screen.args as OrderDetailsArgs
            FragmentScreen(screen.screenName) {
                OrderDetailsFragment().apply { putParcelableArgument(args) }
            }
        }

        is AppScreen.TitleTextWithButtonBottomSheet -> {
            // TitleTextWithButtonBottomSheet is constructed directly, with its args class taken
            // from the same shared dialogs package.
            val args = screen.args as TitleTextWithButtonBottomSheetArgs
            FragmentScreen(screen.screenName) {
                TitleTextWithButtonBottomSheet().apply { putParcelableArgument(args) }
            }
        }

        is AppScreen.Result -> {
            // Result and ResultNew are separate destinations with separate args types and
            // fragments; this function never chooses between them, the caller does so by picking
            // the AppScreen subtype.
            val args = screen.args as ResultArgs
            FragmentScreen(screen.screenName) {
                ResultFragment().apply { putParcelableArgument(args) }
            }
        }

        is AppScreen.InfoDescription -> {
            val args = screen.args as InfoDescriptionArgs
            FragmentScreen(screen.screenName) {
                InfoDescriptionFragment().apply { putParcelableArgument(args) }
            }
        }

        is AppScreen.Scan -> FragmentScreen(screen.screenName) {
            ScanFragment()
        }

        is AppScreen.ScanResult -> {
            // For example, ScanResult holding ScanResultArgs yields a screen keyed by its
            // screenName, and each createFragment call returns a new ScanResultFragment carrying
            // those args.
            val args = screen.args as ScanResultArgs
            FragmentScreen(screen.screenName) {
                ScanResultFragment().apply { putParcelableArgument(args) }
            }
        }

        is AppScreen.ScanLoading -> {
            val args = screen.args as ScanLoadingArgs
            FragmentScreen(screen.screenName) {
                ScanLoadingFragment().apply { putParcelableArgument(args) }
            }
        }

        is AppScreen.ScanQrIncorrect -> FragmentScreen(screen.screenName) {
            IncorrectQrFragment()
        }

        is AppScreen.Promo -> {
            val args = screen.args as PromoArgs
            FragmentScreen(screen.screenName) {
                PromoFragment().apply { putParcelableArgument(args) }
            }
        }

        is AppScreen.PdfViewer -> {
            val args = screen.args as PdfArgs
            FragmentScreen(screen.screenName) {
                PdfFragment().apply { putParcelableArgument(args) }
            }
        }

        is AppScreen.Settings -> FragmentScreen(screen.screenName) {
            SettingsFragment()
        }

        is AppScreen.AuthOtp -> {
            // The OTP and phone steps each take their own args type, while the two PIN code
            // branches below take none.
            val args = screen.args as AuthOtpArgs
            FragmentScreen(screen.screenName) {
                AuthOtpFragment().apply { putParcelableArgument(args) }
            }
        }

        is AppScreen.AuthPhone -> {
            val args = screen.args as AuthPhoneArgs
            FragmentScreen(screen.screenName) {
                AuthPhoneFragment().apply { putParcelableArgument(args) }
            }
        }

        is AppScreen.AuthPinCode -> FragmentScreen(screen.screenName) {
            AuthPinCodeFragment()
        }

        is AppScreen.MobileIdBottomSheet -> FragmentScreen(screen.screenName) {
            MobileIdBottomSheetFragment()
        }

        is AppScreen.CameraIsTurnedOffNotification -> FragmentScreen(screen.screenName) {
            CameraIsTurnedOffNotificationFragment()
        }

        is AppScreen.Payments -> FragmentScreen(screen.screenName) {
            PaymentsFragment()
        }

        is AppScreen.InfoTips -> {
            val args = screen.args as InfoTipsArgs
            FragmentScreen(screen.screenName) {
                InfoTipsFragment().apply { putParcelableArgument(args) }
            }
        }

        is AppScreen.Orders -> FragmentScreen(screen.screenName) {
            OrdersFragment()
        }

        is AppScreen.HistoryOperations -> FragmentScreen(screen.screenName) {
            HistoryOperationsFragment()
        }

        is AppScreen.LoginWithPinCode -> FragmentScreen(screen.screenName) {
            LoginWithPinCodeFragment()
        }

        is AppScreen.Merchants -> FragmentScreen(screen.screenName) {
            MerchantFragment()
        }

        is AppScreen.MerchantDetails -> {
            val args = screen.args as MerchantArgs
            FragmentScreen(screen.screenName) {
                MerchantDetailsFragment().apply { putParcelableArgument(args) }
            }
        }

        is AppScreen.ResultNew -> {
            val args = screen.args as ResultNewArgs
            FragmentScreen(screen.screenName) {
                ResultFragmentNew().apply { putParcelableArgument(args) }
            }
        }

        is AppScreen.OperationDetails -> {
            // OperationDetailsArgs comes from the history operations module and is attached in the
            // same way as the other details args.
            val args = screen.args as OperationDetailsArgs
            FragmentScreen(screen.screenName) {
                OperationDetailsFragment().apply { putParcelableArgument(args) }
            }
        }

        is AppScreen.InfoRefunds -> {
            // Here the local is named arg, but the handling is the same: InfoRefundsArg from the
            // orders api module is cast eagerly and attached in the creator.
            val arg = screen.args as InfoRefundsArg
            FragmentScreen(screen.screenName) {
                InfoRefundsFragment().apply { putParcelableArgument(arg) }
            }
        }

        is AppScreen.SocialEngineering -> {
            // The social engineering bottom sheet is the only branch here that uses args from the
            // schedule api besides the schedule screen itself.
            val args = screen.args as SocialEngineeringBottomSheetArgs
            FragmentScreen(screen.screenName) {
                SocialEngineeringBottomSheetFragment().apply { putParcelableArgument(args) }
            }
        }

        is AppScreen.Chat -> FragmentScreen(screen.screenName) {
            // Chat is the only branch that builds its fragment through a newInstance factory
            // instead of a constructor; that factory runs on every createFragment call, just as
            // the constructors do in the other branches.
            ChatFragment.newInstance()
        }
    }
}
