/*
 * Cicerone navigator that handles forward, back, replace and back-to directly on the activity's
 * fragment container. It falls back to the library's AppNavigator only for screens that are not
 * FragmentScreen. Each fragment transaction is checked against isStateSaved, and if state is
 * already saved that step is skipped rather than committed, so the command has no effect. Back
 * stack entries are named by screen key, which is what BackTo searches for.
 */
package ru.zenrolio.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen

abstract class SupportAppNavigator(activity: RouterHolderFragmentActivity) :
    AppNavigator(activity, R.id.container) {

    override fun applyCommand(command: Command) {
        var fragment: Fragment?
        when (command) {
            is Forward -> {
                val screen = command.screen

                if (screen is FragmentScreen) {
                    fragment = screen.createFragment(fragmentManager.fragmentFactory)
                    if (fragment != null) {
                        if (!fragmentManager.isStateSaved) {
                            fragmentManager
                                .beginTransaction()
                                .replace(containerId, fragment)
                                .addToBackStack(screen.screenKey)
                                .commit()
                        }
                        // Returning here keeps super.applyCommand from running the same command a
                        // second time.
                        return
                    }
                }
                super.applyCommand(command)
            }
            is Back -> {
                // With an empty back stack, Back finishes the activity; any exception thrown while
                // popping is caught and ignored.
                if (fragmentManager.backStackEntryCount > 0) {
                    try {
                        if (!fragmentManager.isStateSaved) {
                            fragmentManager.popBackStackImmediate()
                        }
                    } catch (e: Exception) {
                    }
                } else {
                    activity.finish()
                }
            }
            is Replace -> {
                val screen = command.screen

                if (screen is FragmentScreen) {
                    fragment = screen.createFragment(fragmentManager.fragmentFactory)
                    if (fragment != null) {
                        // When entries exist, the top one is popped and the new screen is pushed
                        // under its own key, so the stack depth stays the same; for example, a
                        // stack of A, B becomes A, C.
                        if (fragmentManager.backStackEntryCount > 0) {
                            if (!fragmentManager.isStateSaved) {
                                fragmentManager.popBackStackImmediate()
                            }
                            if (!fragmentManager.isStateSaved) {
                                fragmentManager
                                    .beginTransaction()
                                    .replace(containerId, fragment)
                                    .addToBackStack(screen.screenKey)
                                    .commit()
                            }
                            return
                        }

                        // With no back stack, the new fragment replaces the root without adding an
                        // entry, so a later Back from it finishes the activity.
                        if (!fragmentManager.isStateSaved) {
                            fragmentManager.beginTransaction()
                                .replace(containerId, fragment)
                                .commit()
                        }
                        return
                    }
                }
                super.applyCommand(command)
            }
            is BackTo -> {
                val screenKey = command.screen?.screenKey
                // A null target means back to root: every entry is popped, leaving only the
                // fragment that was added without a back stack entry.
                if (screenKey == null) {
                    try {
                        fragmentManager.popBackStackImmediate(
                            null,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                    } catch (e: IllegalStateException) {
                    }
                } else {
                    val count = fragmentManager.backStackEntryCount
                    // Entries are scanned from index 0 upward; on the first name match, flag 0
                    // pops everything above that entry and leaves it on top.
                    for (i in 0 until count) {
                        val stackEntry = fragmentManager.getBackStackEntryAt(i)

                        try {
                            if (!fragmentManager.isStateSaved && screenKey == stackEntry.name) {
                                fragmentManager.popBackStackImmediate(screenKey, 0)
                                return
                            }
                        } catch (e: IllegalStateException) {
                        }
                    }
                    // Target screen not found in the back stack: return to root
                    try {
                        fragmentManager.popBackStackImmediate(
                            null,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                    } catch (e: IllegalStateException) {
                    }
                }
            }
        }
    }
}
