/*
 * Shows an update or install prompt as a full-width popup inflated from view_update_app and drives
 * the UpdateManager from its controls. The constructor fills and styles the views, sets up the
 * click listeners and routes touches to a gesture detector, so vertical flings dismiss the popup.
 * The dismiss listener set in init is wrapped by the overridden setOnDismissListener, which
 * records the entry time for the type when the configuration enables once-a-day display. show()
 * goes through BasePopupWindow with a status bar inset provider and is ignored while the popup is
 * already shown.
 */
package ru.cylevik.updater

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.FragmentActivity

import ru.cylevik.updater.base.UpdateManager
import ru.cylevik.updater.core.popup.BasePopupWindow
import ru.cylevik.updater.type.UpdaterEvent
import ru.cylevik.updater.type.UpdaterNotificationType
import ru.cylevik.updater.ui.UpdateAppViewStyle
import ru.cylevik.updater.ui.view.UpdateAppView

internal class UpdateAppPopupWindow(
    private val fragmentActivity: FragmentActivity,
    positiveButtonText: String?,
    notificationText: String?,
    notificationDescriptionText: String?,
    private val type: UpdaterNotificationType,
    private val apkUpdater: UpdateManager,
    private val onPrimaryAction: (() -> Unit)?,
    private val onSecondaryAction: (() -> Unit)?,
    private val dismissOnTap: Boolean,
    private val onDismissAction: (() -> Unit)?,
    private val onOutsideTap: (() -> Unit)?,
    style: UpdateAppViewStyle
) : BasePopupWindow(LayoutInflater.from(fragmentActivity).inflate(R.layout.view_update_app, null)),
    UpdateAppView {

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }

    /**
     * Handed to the base show call each time the popup is displayed.
     */
    private val sizeProvider: StatusBarInsetProvider = StatusBarInsetProvider()
    /**
     * onShow clears every pending callback on this main-looper handler each time the popup
     * appears.
     */
    internal val mainHandler: Handler = Handler(Looper.getMainLooper());
    /**
     * Touches on the content view reach this detector, and its SwipeDismissListener dismisses the
     * popup on vertical flings.
     */
    internal val gestureDetector = GestureDetectorCompat(fragmentActivity, SwipeDismissListener(this))

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        elevation = fragmentActivity.resources.getDimension(R.dimen.update_popup_window_elevation)
        animationStyle = R.style.update_popup_animation
        val view = contentView;
        val titleTextView = view.findViewById<TextView>(R.id.textview_apk_update_notification_title);
        titleTextView.text = notificationText
        val notificationDescriptionView = view.findViewById<TextView>(R.id.textview_apk_update_notification_description);
        // The description is hidden when its text is null or empty.
        notificationDescriptionView.setViewVisibility(!notificationDescriptionText.isNullOrEmpty())
        notificationDescriptionView.text = notificationDescriptionText;

        val positiveButton = view.findViewById<Button>(R.id.button_update);
        positiveButton.text = positiveButtonText;
        // The main button downloads or installs; the close button records the dismissal.
        positiveButton.setOnClickListener(PrimaryClickListener())

        val negativeButton = view.findViewById<ImageView>(R.id.image_view_close);
        negativeButton.setOnClickListener(SecondaryClickListener())
        // A tap elsewhere on the card only dismisses, so the entry time is recorded only when
        // once-a-day display is enabled.
        view.setOnClickListener { dismiss() };
        // The detector's result is returned. When it is false, the view's own click handling still
        // runs, so taps reach the click listener above.
        view.setOnTouchListener(View.OnTouchListener { _, event ->
            run {
                gestureDetector.onTouchEvent(event);
            }
        });

        // Installs the wrapper with no extra action, so every later dismissal applies the
        // once-a-day check.
        setOnDismissListener {}


        val imageView = view.findViewById<AppCompatImageView>(R.id.image_view_notification_icon)
        style.positiveButtonStyle.applyChanges(positiveButton)
        style.negativeButtonStyle.applyChanges(negativeButton)
        style.backgroundColor.applyChanges(view)
        // Only UPDATE and INSTALL get an icon style; any other type keeps the icon from the
        // layout.
        if (type == UpdaterNotificationType.UPDATE) {
            style.notificationUpdateIconStyle.applyChanges(imageView)
        }
        if (type == UpdaterNotificationType.INSTALL) {
            style.notificationInstallIconStyle.applyChanges(imageView)
        }
    }

    override fun show() {
        show(fragmentActivity)
    }

    override fun show(activity: Activity) {
        // Repeated show calls do nothing while the popup is visible.
        if (isShown) {
            return
        } else {
            show(activity, sizeProvider)
        }
    }

    override fun makeVisibleOrGone(visible: Boolean) {
        // Visibility is applied to the root of the content view, not to the content view itself.
        val contentView = this.contentView.rootView;
        contentView.setViewVisibility(visible);
    }

    override fun onShow() {
        super.onShow()
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun setOnDismissListener(listener: PopupWindow.OnDismissListener?) {
        super.setOnDismissListener(PopupWindow.OnDismissListener {
            // The == true test covers a null configuration: both null and false skip the
            // recording.
            if (apkUpdater.configuration?.isShowOnceADayOnDismiss == true) {
                apkUpdater.setLastEntryTime(type)
            }
            listener?.onDismiss()
        })
    }

    inner class PrimaryClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // The main button runs the custom listener of its type; unless it overrides, the
            // updater then downloads (UPDATE) or installs (INSTALL), as in the dialog.
            val custom = if (type == UpdaterNotificationType.UPDATE) onPrimaryAction else onSecondaryAction
            if (type == UpdaterNotificationType.UPDATE) {
                // Only an update sends the approval event, and it is sent before the custom action
                // runs.
                apkUpdater.sendEvent(UpdaterEvent.UpdaterActionEvent.UpdaterInstallApproveEvent)
            }
            custom?.invoke()
            // The updater action is skipped only when a custom action exists and dismissOnTap is
            // true. Example: UPDATE with onPrimaryAction set and dismissOnTap true runs just the
            // custom action.
            if (custom == null || !dismissOnTap) {
                if (type == UpdaterNotificationType.UPDATE) apkUpdater.executeUpdateApk() else apkUpdater.executeInstallApk()
            }
            // Dismissing here also runs the wrapped dismiss listener.
            dismiss()
        }
    }

    inner class SecondaryClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Closing is a dismissal: it is remembered so the prompt waits before showing again.
            (if (type == UpdaterNotificationType.UPDATE) onDismissAction else onOutsideTap)?.invoke()
            // Recorded whatever the once-a-day flag says; with the flag on, the dismiss below
            // records it a second time.
            apkUpdater.setLastEntryTime(type)
            dismiss()
        }
    }
}
