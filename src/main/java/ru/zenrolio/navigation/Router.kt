/*
 * Declares the navigation calls that NavigationDelegateImpl makes after logging, expressed in
 * Cicerone screens and plain strings.
 */
package ru.zenrolio.navigation

import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen

interface Router {
    fun newRootChain(vararg screen: Screen)
    fun newRootScreen(screen: FragmentScreen)
    fun replaceScreen(screen: FragmentScreen)

    /**
     * The title may be null, but the description is required.
     */
    fun openDialog(title: String?, description: String)
    fun openPhone(phoneNumber: String)
    fun openDeepLink(deepLinkString: String)

    fun navigateTo(screen: FragmentScreen)
    fun navigateToSingle(screen: FragmentScreen)
    fun addDeepLinkToPendingQueue(screen: FragmentScreen)
    
    fun backTo(screen: FragmentScreen)
    fun exitFrom(screen: FragmentScreen)
    
    fun backToRoot()
    fun goBack()
    fun finish()
    
    fun openBottomSheet(screen: FragmentScreen)
    fun exit()
}
