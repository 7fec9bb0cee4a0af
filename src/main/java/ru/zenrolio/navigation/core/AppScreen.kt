/*
 * Defines a closed set of screen identifiers as nested subclasses of one sealed class, so a when
 * over AppScreen can be checked for exhaustiveness. Every screen carries a Parcelable args value:
 * screens built without arguments get a fresh EmptyArgs holding an empty string, while the rest
 * take any Parcelable their caller passes, with no check of its concrete type. Each instance also
 * derives a screenName from its own runtime class.
 */
package ru.zenrolio.navigation.core

import android.os.Parcelable

/**
 * The default is created per instance, so two argument-less screens hold distinct EmptyArgs
 * objects that still compare equal under data class equality.
 */
sealed class AppScreen(
    val args: Parcelable = EmptyArgs("")
) {

    /**
     * Read from the concrete subclass at construction, e.g. AppScreen.Chat() gives "Chat"; the !!
     * throws only when simpleName is null, as for anonymous or local classes, and none are
     * declared here.
     */
    val screenName: String = this::class.simpleName!!

    class Auth : AppScreen()

    class AuthPinCode : AppScreen()

    class AuthPhone(args: Parcelable) : AppScreen(args)

    class AuthOtp(args: Parcelable) : AppScreen(args)

    class BottomNavigation(args: Parcelable) : AppScreen(args) {
        companion object {
            /**
             * Wraps the tab in BottomNavigationArgs so callers need not build the args themselves.
             */
            fun forTab(tab: Tab) : BottomNavigation = BottomNavigation(BottomNavigationArgs(tab))
        }
    }

    class Scan : AppScreen()
    class ScanQrIncorrect : AppScreen()
    class ScanLoading(args: Parcelable) : AppScreen(args)
    class ScanResult(args: Parcelable) : AppScreen(args)
    class Result(args: Parcelable) : AppScreen(args)
    class ResultNew(args: Parcelable) : AppScreen(args)

    class Payments : AppScreen()
    class ManualSum(args : Parcelable): AppScreen(args)
    class Orders : AppScreen()
    class Settings : AppScreen()

    class BindCard(args : Parcelable) : AppScreen(args)

    class Merchants : AppScreen()
    class MerchantDetails(args : Parcelable) : AppScreen(args)

    class SocialEngineering(args : Parcelable) : AppScreen(args)
    class CameraIsTurnedOffNotification : AppScreen()

    class OperationDetails(args : Parcelable) : AppScreen(args)

    class Promo(args : Parcelable) : AppScreen(args)

    class Chat : AppScreen()

    class SubscriptionList : AppScreen()

    class SubscriptionDetails(args : Parcelable) : AppScreen(args)

    class SubscriptionPay(args : Parcelable) : AppScreen(args)

    class SubscriptionBottomSheet(args : Parcelable) : AppScreen(args)

    class SubscriptionTurnOff(args : Parcelable) : AppScreen(args)

    class Onboarding : AppScreen()
    class WelcomeOnboarding : AppScreen()

    class WebView(args : Parcelable) : AppScreen(args)

    class LoginWithPinCode : AppScreen()
    class DeveloperPage : AppScreen()
    class Logs : AppScreen()

    class Schedule(args : Parcelable) : AppScreen(args)

    class PdfViewer(args : Parcelable) : AppScreen(args)

    class TitleTextWithButtonBottomSheet(args : Parcelable) : AppScreen(args)

    class InfoDescription(args : Parcelable) : AppScreen(args)

    class MobileIdBottomSheet() : AppScreen()
    class InfoRefunds(args : Parcelable) : AppScreen(args)

    class OrderDetails(args : Parcelable) : AppScreen(args)
    class InfoTips(args : Parcelable) : AppScreen(args)

    class HistoryOperations() : AppScreen()

    class ScoringCheckCode(args : Parcelable) : AppScreen(args)

    class ScoringForms(args : Parcelable) : AppScreen(args)

    class ActivatePartialPaymentStartPage(args : Parcelable) : AppScreen(args)

    class ScoringVariantsOfSignUp() : AppScreen()

    companion object
}
