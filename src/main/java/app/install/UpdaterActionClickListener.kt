/*
 * Handles a tap on the update dialog's main or cancel button, picked by the action code, and
 * branches on the notification type in the dialog arguments. For the main button, INSTALL and
 * UPDATE first call their custom listener if one is set. They then run the updater's own install
 * or update step unless shouldOverrideMainButtonClickListeners is true, and dismiss. For cancel,
 * the matching cancel listener runs, the last entry time for the type is recorded and the dialog
 * is dismissed.
 */
package app.install

import android.view.View
import ru.cylevik.updater.UpdateDialogFragment
import ru.cylevik.updater.type.UpdaterEvent
import ru.cylevik.updater.type.UpdaterNotificationType

internal class UpdaterActionClickListener(
    val dialog: UpdateDialogFragment,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // 0 handles the main button; any other value handles the cancel button
        when (action) {
            0 -> dialog.run {
                when (argsLazy.value.type) {
                    UpdaterNotificationType.INSTALL -> {
                        when {
                            argsLazy.value.installClickListener != null -> {
                                argsLazy.value.installClickListener?.invoke()
                                // Only a value of true lets the custom listener replace the
                                // built-in install; any other value still installs after the
                                // listener has run.
                                when (argsLazy.value.shouldOverrideMainButtonClickListeners) {
                                    true -> dismiss()
                                    else -> run {
                                        argsLazy.value.apkUpdater.executeInstallApk()
                                        dismiss()
                                    }
                                }
                            }
                            else -> run {
                                argsLazy.value.apkUpdater.executeInstallApk()
                                dismiss()
                            }
                        }
                    }
                    UpdaterNotificationType.UPDATE -> {
                        // The approve event is sent on every UPDATE main-button tap, before any
                        // listener runs or the override flag is checked.
                        argsLazy.value.apkUpdater.sendEvent(UpdaterEvent.UpdaterActionEvent.UpdaterInstallApproveEvent)
                        when {
                            argsLazy.value.updateClickListener != null -> {
                                argsLazy.value.updateClickListener?.invoke()
                                when (argsLazy.value.shouldOverrideMainButtonClickListeners) {
                                    true -> dismiss()
                                    else -> run {
                                        argsLazy.value.apkUpdater.executeUpdateApk()
                                        dismiss()
                                    }
                                }
                            }
                            else -> run {
                                argsLazy.value.apkUpdater.executeUpdateApk()
                                dismiss()
                            }
                        }
                    }
                    else -> Unit
                }
            }
            else -> dialog.run {
                val type = argsLazy.value.type
                when (type) {
                    UpdaterNotificationType.INSTALL -> {
                        when {
                            argsLazy.value.cancelInstallClickListener != null -> argsLazy.value.cancelInstallClickListener?.invoke()
                            else -> Unit
                        }
                    }
                    UpdaterNotificationType.UPDATE -> {
                        when {
                            argsLazy.value.cancelUpdateClickListener != null -> argsLazy.value.cancelUpdateClickListener?.invoke()
                            else -> Unit
                        }
                    }
                    else -> Unit
                }
                // Runs on every cancel tap, whatever the type and whether or not a cancel listener
                // exists, and always before the dismiss.
                argsLazy.value.apkUpdater.setLastEntryTime(type)
                dismiss()
            }
        }
    }
}
