/*
 * Turns navigation commands into effects on the activity. Screen changes become fragment
 * transactions on the container, and dialogs and bottom sheets are shown through the fragment
 * manager. Phone and exit commands go to the platform, and any command not matched here falls back
 * to the superclass. Transactions are skipped once the fragment manager has saved its state, and
 * exceptions inside them are swallowed, so a command can quietly have no effect.
 */
package ru.zenrolio.navigation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Process
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.zenrolio.R
import ru.zenrolio.navigation.commands.ExitApp
import ru.zenrolio.navigation.commands.ExitFrom
import ru.zenrolio.navigation.commands.ForwardSingle
import ru.zenrolio.navigation.commands.OpenBottomSheet
import ru.zenrolio.navigation.commands.OpenDeepLink
import ru.zenrolio.navigation.commands.OpenDialog
import ru.zenrolio.navigation.commands.OpenPhone
import ru.zenrolio.navigation.commands.Over
import ru.zenrolio.ui.dialogs.BaseBottomSheetDialogFragment
import ru.zenrolio.ui.dialogs.ErrorDialog

@Suppress("ComplexMethod", "TooGenericExceptionCaught")
class ChastiScreens(
    private val fragmentActivity: RouterHolderFragmentActivity,
) : SupportAppNavigator(fragmentActivity) {

    override fun applyCommand(command: Command) {
        when (command) {
            is ForwardSingle -> {
                var shouldCreate = true

                // A screen is pushed only if the top back-stack entry is not already that screen.
                // For example, with the stack [A, B], ForwardSingle(B) does nothing, while
                // ForwardSingle(C) gives [A, B, C].
                if (fragmentManager.backStackEntryCount != 0) {
                    val tag = fragmentManager.getBackStackEntryAt(fragmentManager.backStackEntryCount - 1).name
                    if (tag == command.screen.screenKey) {
                        shouldCreate = false
                    }
                }

                if (shouldCreate) {
                    val screen = command.screen
                    // A screen that is not a FragmentScreen throws here, outside the try, so that
                    // exception reaches the caller.
                    val fragment = (screen as? FragmentScreen)?.createFragment(fragmentManager.fragmentFactory)
                        ?: throw RuntimeException("Can't create a screen for passed screenKey.")

                    try {
                        if (!fragmentManager.isStateSaved) {
                            // Back-stack entries are named by screen key, which is what
                            // ForwardSingle and ExitFrom compare against.
                            fragmentManager
                                .beginTransaction()
                                .replace(containerId, fragment)
                                .addToBackStack(screen.screenKey)
                                .commit()
                        }
                    } catch (_: Exception) {}
                }
            }

            is Replace -> {
                val screen = command.screen
                val fragment = (screen as? FragmentScreen)?.createFragment(fragmentManager.fragmentFactory)
                    ?: throw RuntimeException("Can't create a screen for passed screenKey.")
                try {
                    // With entries present, the top entry is popped and the new screen pushed in
                    // its place, so [A, B] becomes [A, C]; with none, the container is replaced
                    // and no back-stack entry is added.
                    if (fragmentManager.backStackEntryCount > 0) {
                        if (!fragmentManager.isStateSaved) {
                            // popBackStack is asynchronous, so the pop is queued ahead of the
                            // transaction committed next and runs before it.
                            fragmentManager.popBackStack()
                        }
                        if (!fragmentManager.isStateSaved) {
                            fragmentManager
                                .beginTransaction()
                                .replace(containerId, fragment)
                                .addToBackStack(screen.screenKey)
                                .commit()
                        }
                    } else {
                        if (!fragmentManager.isStateSaved) {
                            fragmentManager
                                .beginTransaction()
                                .replace(containerId, fragment)
                                .commit()
                        }
                    }
                } catch (_: Exception) {}
            }

            is ExitFrom -> {
                // The stack is popped immediately, but only when the top entry matches the key;
                // any other stack is left unchanged.
                if (fragmentManager.backStackEntryCount > 0) {
                    val tag = fragmentManager.getBackStackEntryAt(fragmentManager.backStackEntryCount - 1).name
                    if (tag == command.screenKey) {
                        try {
                            if (!fragmentManager.isStateSaved) {
                                fragmentManager.popBackStackImmediate()
                            }
                        } catch (_: Exception) {}
                    }
                }
            }

            is Over -> {
                // This navigator does not support Over, and this branch always throws.
                throw RuntimeException("Can't create a screen for passed screenKey.")
            }

            is OpenDeepLink -> {
                // Deep links are handed to the command's own processor instead of becoming
                // fragments here.
                command.processor.process(command.uri, false, null)
            }

            is OpenDialog -> {
                // The two resource ids are always set; a null title, subtitle or description
                // leaves its key out of the arguments.
                ErrorDialog().apply {
                    // идентификаторы строковых ресурсов заголовка и кнопки закрытия
                    arguments = Bundle().apply {
                        putInt("titleResourceKey", R.string.error_dialog_title)
                        putInt("closeButtonTextResourceKey", R.string.error_dialog_close)
                        command.subtitle?.let { putString("closeButtonTextKey", it) }
                        command.title?.let { putString("titleKey", it) }
                        command.description?.let { putString("descriptionKey", it) }
                    }
                }.show(fragmentManager, PLAIT_ERROR_DIALOG)
            }

            is OpenBottomSheet -> {
                val screen = command.screen
                // If the created fragment is not a BaseBottomSheetDialogFragment, nothing is
                // shown; otherwise it is shown tagged with its screen key.
                val fragment = screen.createFragment(fragmentManager.fragmentFactory) as? BaseBottomSheetDialogFragment

                fragment?.show(fragmentManager, screen.screenKey)
            }

            is ExitApp -> {
                (fragmentActivity as? RouterHolderFragmentActivity)?.exitApplication(fragmentActivity)
                // The process is killed after exitApplication returns, so no command posted after
                // ExitApp is applied.
                Process.killProcess(Process.myPid())
            }

            is OpenPhone -> {
                // The number is placed into a tel: URI as given, and FLAG_ACTIVITY_NEW_TASK starts
                // the receiving activity in its own task.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("tel:${command.phoneNumber}"))
                    .apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                this.fragmentActivity.startActivity(intent)
            }

            else -> super.applyCommand(command)
        }
    }

    companion object {
        /**
         * Fragment tag under which the error dialog is shown.
         */
        private const val PLAIT_ERROR_DIALOG = "PlaitErrorDialog"
    }
}
