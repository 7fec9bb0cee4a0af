/*
 * Base activity that hosts the fragment container that navigation commands act on. In onCreate it
 * takes the shared navigation holder from the application object before calling super.onCreate. It
 * attaches its lazily built navigator in onResumeFragments and removes it in onPause, so commands
 * reach this activity only while it is resumed. A back press goes first to the current fragment,
 * then pops the stack or sends an app exit command.
 */
package ru.zenrolio.navigation

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent

import androidx.appcompat.app.AppCompatActivity

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

import ru.zenrolio.app.App
import ru.zenrolio.navigation.commands.ExitApp
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.BackButtonListener
import ru.zenrolio.navigation.core.NavigationDelegate

abstract class RouterHolderFragmentActivity : AppCompatActivity() {

    companion object

    @Inject
    lateinit var navigationDelegate: NavigationDelegate

    @Inject
    lateinit var router: Router

    lateinit var cicerone: ChastiCicerone

    private val navigator: ChastiScreens by lazy(LazyThreadSafetyMode.NONE) {
        ChastiScreens(this)
    }

    // Opens the developer page; not attached to any input
    private val doubleClickListener: () -> Unit = {
        navigationDelegate.navigateToSingle(AppScreen.DeveloperPage())
    }

    /**
     * Shows the first screen; called only on a fresh start, not when the state is restored.
     */
    open fun initiateFragment() {}

    /**
     * Subclasses call this from onCreate so the first screen is added only once; after recreation
     * the fragment manager restores the existing stack, and adding the screen again would stack it
     * twice.
     */
    fun initiateFragmentProtected(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            initiateFragment()
        }
    }

    fun exitApplication(activity: Activity) {
        activity.finish()
        activity.moveTaskToBack(true)
    }

    override fun onBackPressed() {

        // A fragment whose consumeBackButton returns true handles the press fully, and the router
        // is not touched.
        when (val currentFragment = supportFragmentManager.findFragmentById(R.id.container)) {
            is BackButtonListener -> {
                if (currentFragment.consumeBackButton()) {
                    return
                }
            }
        }
        // With entries left, the router goes back one screen; at the root an ExitApp command is
        // sent instead of finishing the activity here.
        if (supportFragmentManager.backStackEntryCount > 0) {
            cicerone.cicerone.router.exit()
        } else {
            cicerone.cicerone.router.navigatorHolder.executeCommand(ExitApp)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        cicerone = (applicationContext as App).cicerone
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_router_holder)

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    final override fun onResumeFragments() {
        super.onResumeFragments()
        cicerone.cicerone.router.navigatorHolder.setNavigator(navigator)
    }

    final override fun onPause() {
        super.onPause()
        cicerone.cicerone.router.navigatorHolder.removeNavigator()
    }
}
