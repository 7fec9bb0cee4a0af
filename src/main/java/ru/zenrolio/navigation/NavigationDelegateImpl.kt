/*
 * Takes navigation requests as AppScreen values, logs most of them, and passes converted screens
 * or plain values on to the Router. Callers therefore never handle Cicerone screens directly. It
 * also keeps a stack of named after-navigation actions: setAfterNavigationAction pushes one, and
 * performAfterNavigationActionIfExists runs and removes it only when it is on top and its name
 * matches.
 */
package ru.zenrolio.navigation

import java.util.Stack
import ru.zenrolio.logs.core.PartialLogger
import ru.zenrolio.navigation.core.AfterNavigationAction
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate

/**
 * Диспатчит события для роутера
 */
class NavigationDelegateImpl(
    private val router: Router,
    private val logger: PartialLogger,
) : NavigationDelegate {

    /**
     * action, который следует выполнить при переходе на следующий экран
     */
    private val afterNavigationActions = Stack<AfterNavigationAction>()

    override fun setAfterNavigationAction(action: AfterNavigationAction) {
        logger.logTagged("plait_navigation", "addAfterNavigationAction(${action.name})")

        // Stack.add appends to the same end that peek and pop read, so this behaves as a push.
        afterNavigationActions.add(action)
    }

    override fun performAfterNavigationActionIfExists(withName: String, action: () -> Unit) {
        // Only the top action is checked. After pushing A and then B, asking for A does nothing
        // until B has been performed and popped.
        if (afterNavigationActions.isNotEmpty()) {
            val lastAction = afterNavigationActions.peek()

            if (lastAction?.name == withName) {
                logger.logTagged("plait_navigation", "performActionIfExists($withName)")

                action()
                // The action is popped only after the callback returns, so if the callback throws,
                // the entry stays on the stack.
                afterNavigationActions.pop()
            }
        }
    }

    override fun navigateTo(screen: AppScreen) {
        logger.logTagged("plait_navigation", "navigateTo(${screen.screenName})")
        router.navigateTo(convert(screen))
    }

    override fun addDeepLinkToPendingQueue(screen: AppScreen) {
        logger.logTagged("plait_navigation", "addDeepLinkToPendingQueue(${screen.screenName})")
        router.addDeepLinkToPendingQueue(convert(screen))
    }

    override fun openBottomSheet(screen: AppScreen) {
        logger.logTagged("plait_navigation", "openBottomSheet(${screen.screenName})")
        router.openBottomSheet(convert(screen))
    }

    override fun backTo(screen: AppScreen) {
        logger.logTagged("plait_navigation", "backTo(${screen.screenName})")
        router.backTo(convert(screen))
    }

    /**
     * The parameter type allows single-instance navigation only for a DeveloperPage.
     */
    override fun navigateToSingle(page: AppScreen.DeveloperPage) {
        logger.logTagged("plait_navigation", "navigateToSingle(${page.screenName})")
        router.navigateToSingle(convert(page))
    }

    override fun replaceScreen(screen: AppScreen) {
        logger.logTagged("plait_navigation", "replaceScreen(${screen.screenName})")
        router.replaceScreen(convert(screen))
    }

    override fun newRootScreen(screen: AppScreen) {
        logger.logTagged("plait_navigation", "newRootScreen(${screen.screenName})")
        router.newRootScreen(convert(screen))
    }

    override fun newRootChain(vararg screens: AppScreen) {
        logger.logTagged("plait_navigation", "newRootChain(screens = ${screens.map { it.screenName }.joinToString()})")
        // Each screen is converted in order and spread into the router's vararg.
        router.newRootChain(*screens.map { convert(it) }.toTypedArray())
    }

    override fun goBack() {
        // It is logged as exit() because it calls Router.exit, the same call that back makes.
        logger.logTagged("plait_navigation", "exit()")
        router.exit()
    }

    override fun back() {
        // back and executeDeepLinkPendingCommands call the router without logging.
        router.exit()
    }

    override fun executeDeepLinkPendingCommands() {
        // Router.goBack runs the commands queued by addDeepLinkToPendingQueue.
        router.goBack()
    }

    override fun openPhone(phoneNumber: String) {
        logger.logTagged("plait_navigation", "openPhone(phoneNumber = $phoneNumber)")
        router.openPhone(phoneNumber)
    }

    override fun openDeepLink(deepLinkString: String) {
        logger.logTagged("plait_navigation", "openDeepLink(deepLinkString = $deepLinkString)")
        router.openDeepLink(deepLinkString)
    }

    /**
     * Alias of backToRoot, with the same effect and log entry.
     */
    override fun popToRoot() = backToRoot()

    override fun backToRoot() {
        logger.logTagged("plait_navigation", "backToRoot()")
        router.backToRoot()
    }

    override fun exitFrom(page: AppScreen.ActivatePartialPaymentStartPage) {
        logger.logTagged("plait_navigation", "exitFrom(${page.screenName})")
        router.exitFrom(convert(page))
    }

    override fun openDialog(description: String, title: String) {
        logger.logTagged("plait_navigation", "openDialog(title = $title, description = $description)")
        // The delegate takes the description first, but the arguments are passed positionally in
        // the router's order, title first.
        router.openDialog(title, description)
    }
}
