/*
 * Declares navigation operations taking AppScreen values or plain strings: pushing, replacing,
 * going back, resetting the root or chain, deep links, phone, dialogs, bottom sheets and named
 * after-navigation actions.
 */
package ru.zenrolio.navigation.core

interface NavigationDelegate {
    fun back()
    fun addDeepLinkToPendingQueue(screen: AppScreen)
    fun setAfterNavigationAction(afterNavigationAction: AfterNavigationAction)
    fun performAfterNavigationActionIfExists(withName: String, action: () -> Unit)
    fun navigateTo(screen: AppScreen)
    fun backTo(screen: AppScreen)
    fun openDeepLink(deepLink: String)
    fun openPhone(phoneNumber: String)
    fun popToRoot()
    fun executeDeepLinkPendingCommands()
    fun backToRoot()
    fun newRootScreen(screen: AppScreen)
    fun goBack()
    /**
     * Typed to DeveloperPage only, so other AppScreen values cannot be passed.
     */
    fun navigateToSingle(page: AppScreen.DeveloperPage)
    fun openBottomSheet(screen: AppScreen)
    /**
     * Vararg, so the signature also accepts an empty chain.
     */
    fun newRootChain(vararg screens: AppScreen)
    fun replaceScreen(screen: AppScreen)
    fun openDialog(description: String, title: String)
    /**
     * Accepts only ActivatePartialPaymentStartPage.
     */
    fun exitFrom(page: AppScreen.ActivatePartialPaymentStartPage)
}
