package ru.zenrolio.navigation.core

/**
 * Each call's behaviour is left to the implementation; this interface fixes only the signatures.
 */
interface NavigationDelegate {
    fun back()
    fun openScreen(screen: AppScreen)
    fun setAfterNavigationAction(afterNavigationAction: AfterNavigationAction)
    fun performAfterNavigationActionIfExists(withName: String, action: () -> Unit)
    fun pushScreen(screen: AppScreen)
    fun showScreen(screen: AppScreen)
    fun openDeepLink2(deepLink: String)
    fun openUrl(url: String)
    fun popToRoot()
    fun finish()
    fun closeAll()
    fun openScreenForResult(screen: AppScreen)
    fun goBack()
    fun openDeveloperPage(page: AppScreen.DeveloperPage)
    fun finishToScreen(screen: AppScreen)
    /**
     * vararg allows a call with no screens, which passes an empty array.
     */
    fun openScreens(vararg screens: AppScreen)
    fun replaceScreen2(screen: AppScreen)
    fun openUrlWithTitle(url: String, title: String)
    /**
     * Accepts only this AppScreen subtype, so other screens cannot be passed here.
     */
    fun openPartialPaymentStart(page: AppScreen.ActivatePartialPaymentStartPage)
}
