/*
 * Collects button and notification texts, click callbacks, a flag and a style through chained
 * setters, then turns them into an UpdateAppView of the requested kind. Each with-method stores
 * one value and returns the same builder, so the setters can be called in any order, but build
 * must come last. build reads positiveBtnText and notificationText, which are lateinit and have no
 * fallback. The other values default to null, true or a fresh UpdateAppViewStyle. The same stored
 * state feeds both the dialog and the popup variant.
 */
package ru.cylevik.updater.ui.builder

import androidx.fragment.app.FragmentActivity
import ru.cylevik.updater.UpdateDialogFragment
import ru.cylevik.updater.UpdateDialogViewArgs
import ru.cylevik.updater.UpdateAppPopupWindow
import ru.cylevik.updater.base.UpdateManager
import ru.cylevik.updater.type.UpdaterNotificationType
import ru.cylevik.updater.ui.UpdateAppViewStyle
import ru.cylevik.updater.ui.ViewType
import ru.cylevik.updater.ui.view.UpdateAppView

internal class ViewBuilder {

    /**
     * Optional texts: when never set they are passed on as null.
     */
    private var negativeBtnText: String? = null
    private var notificationDescriptionText: String? = null

    /**
     * Must be set through withPositiveBtnText and withNotificationText before build, otherwise
     * reading them in build throws UninitializedPropertyAccessException.
     */
    private lateinit var positiveBtnText: String
    private lateinit var notificationText: String

    /**
     * Passing null to a listener setter clears a listener set earlier.
     */
    private var updateClickListener: (() -> Unit)? = null
    private var installClickListener: (() -> Unit)? = null
    private var cancelUpdateClickListener: (() -> Unit)? = null
    private var cancelInstallClickListener: (() -> Unit)? = null

    /**
     * Defaults to true and is forwarded unchanged, together with the listeners, to both view
     * variants.
     */
    private var shouldOverrideMainButtonClickListeners: Boolean = true

    /**
     * Used as is when withStyle is never called.
     */
    private var updateAppViewStyle: UpdateAppViewStyle = UpdateAppViewStyle()

    fun withPositiveBtnText(positiveBtnText: String): ViewBuilder = apply {
        this.positiveBtnText = positiveBtnText
    }

    fun withNegativeBtnText(negativeBtnText: String): ViewBuilder = apply {
        this.negativeBtnText = negativeBtnText
    }

    fun withNotificationText(notificationText: String): ViewBuilder = apply {
        this.notificationText = notificationText
    }

    fun withNotificationDescriptionText(notificationDescriptionText: String): ViewBuilder = apply {
        this.notificationDescriptionText = notificationDescriptionText
    }

    fun withUpdateClickListener(updateClickListener: (() -> Unit)?): ViewBuilder = apply {
        this.updateClickListener = updateClickListener
    }

    fun withInstallClickListener(installClickListener: (() -> Unit)?): ViewBuilder = apply {
        this.installClickListener = installClickListener
    }

    fun withCancelUpdateClickListener(cancelUpdateClickListener: (() -> Unit)?): ViewBuilder = apply {
        this.cancelUpdateClickListener = cancelUpdateClickListener
    }

    fun withCancelInstallClickListener(cancelInstallClickListener: (() -> Unit)?): ViewBuilder = apply {
        this.cancelInstallClickListener = cancelInstallClickListener
    }

    fun withShouldOverrideMainButtonClickListeners(shouldOverrideMainButtonClickListeners: Boolean): ViewBuilder = apply {
        this.shouldOverrideMainButtonClickListeners = shouldOverrideMainButtonClickListeners
    }

    fun withStyle(style: UpdateAppViewStyle): ViewBuilder = apply {
        updateAppViewStyle = style
    }

    /**
     * build does not reset any field, so one builder can produce several views from the same
     * values.
     */
    fun build(
        viewType: ViewType,
        fragmentActivity: FragmentActivity,
        type: UpdaterNotificationType,
        apkUpdater: UpdateManager
    ): UpdateAppView {
        // The when is the return value, so every ViewType constant needs its own branch here.
        return when (viewType) {
            ViewType.DIALOG -> {
                // The dialog receives all values bundled in UpdateDialogViewArgs and is created
                // through newInstance rather than a constructor.
                val dialog = UpdateDialogFragment.newInstance(
                    UpdateDialogViewArgs(
                        fragmentActivity,
                        positiveBtnText,
                        notificationText,
                        negativeBtnText,
                        notificationDescriptionText,
                        type,
                        apkUpdater,
                        updateClickListener,
                        installClickListener,
                        shouldOverrideMainButtonClickListeners,
                        cancelUpdateClickListener,
                        cancelInstallClickListener,
                        updateAppViewStyle
                    )
                )

                dialog
            }
            ViewType.POPUP -> {
                // The popup gets the same values passed directly, except negativeBtnText, which
                // only the dialog branch uses.
                UpdateAppPopupWindow(
                    fragmentActivity,
                    positiveBtnText,
                    notificationText,
                    notificationDescriptionText,
                    type,
                    apkUpdater,
                    updateClickListener,
                    installClickListener,
                    shouldOverrideMainButtonClickListeners,
                    cancelUpdateClickListener,
                    cancelInstallClickListener,
                    updateAppViewStyle
                )
            }
        }
    }
}
