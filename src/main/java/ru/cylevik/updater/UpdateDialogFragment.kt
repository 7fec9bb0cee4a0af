/*
 * Bottom-sheet dialog that shows an update or install prompt built from UpdateDialogViewArgs.
 * newInstance stores the args in the arguments bundle, and argsLazy reads them on first use in
 * onCreateView, where texts, visibility, click handlers, icon and styles are applied. On dismissal
 * it clears pending main-thread callbacks and, when configured, records when this notification
 * type was last shown; show adds the fragment only if it is not already added.
 */
package ru.cylevik.updater

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.install.UpdaterActionClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.cylevik.updater.type.UpdaterNotificationType
import ru.cylevik.updater.ui.view.UpdateAppView

internal class UpdateDialogFragment : BottomSheetDialogFragment(), UpdateAppView {
    companion object {
        fun newInstance(args: UpdateDialogViewArgs) = UpdateDialogFragment().apply {
            arguments = Bundle().apply { putParcelable("arguments", args) }
        }
    }

    override fun getTheme(): Int {
        return R.style.UpdateAppDialog
    }

    private var titleTextView: TextView by WeakViewDelegate<TextView>()
    private var descriptionTextView: TextView by WeakViewDelegate<TextView>()
    private var positiveButton: Button by WeakViewDelegate<Button>()
    private var negativeButton: Button by WeakViewDelegate<Button>()
    private var imageView: ImageView by WeakViewDelegate<ImageView>()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Evaluated on first access and cached, so onCreateView and onDismiss all see the same args
     * object.
     */
    internal val argsLazy = lazy(
        DialogArgumentsProvider(this),
    )

    override fun makeVisibleOrGone(visible: Boolean) {
        view?.setViewVisibility(visible)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.layout_update_app_dialog, container, false)
        titleTextView = view.findViewById(R.id.dialog_update_text)
        titleTextView.text = argsLazy.value.notificationText

        descriptionTextView = view.findViewById(R.id.dialog_update_description)
        // The description line is hidden when its text is null or empty.
        descriptionTextView.setViewVisibility(!argsLazy.value.notificationDescriptionText.isNullOrEmpty())
        descriptionTextView.text = argsLazy.value.notificationDescriptionText

        positiveButton = view.findViewById(R.id.dialog_update_positive_button)
        positiveButton.text = argsLazy.value.positiveBtnText
        // Both buttons delegate to UpdaterActionClickListener with this fragment; the positive one
        // passes 0 and the negative one 1.
        positiveButton.setOnClickListener {
            UpdaterActionClickListener(this, 0).onClick(it)
        }
        negativeButton = view.findViewById(R.id.dialog_update_negative_button)
        // With no negative text given, the button keeps the text set in the layout.
        argsLazy.value.negativeBtnText?.let { negativeButton.text = it }
        negativeButton.setOnClickListener {
            UpdaterActionClickListener(this, 1).onClick(it)
        }

        imageView = view.findViewById(R.id.dialog_update_info_icon)
        val imageRes = if (argsLazy.value.type == UpdaterNotificationType.UPDATE) R.drawable.ic_download else R.drawable.ic_update_field
        imageView.setImageResource(imageRes)

        with(argsLazy.value.style) {
            positiveButtonStyle.applyChanges(positiveButton)
            negativeButtonStyle.applyChanges(negativeButton)
            backgroundColor.applyChanges(view)
            // Icon styles apply only for UPDATE or INSTALL; any other type keeps the unstyled
            // drawable.
            if (argsLazy.value.type == UpdaterNotificationType.UPDATE) {
                notificationUpdateIconStyle.applyChanges(imageView)
            }
            if (argsLazy.value.type == UpdaterNotificationType.INSTALL) {
                notificationInstallIconStyle.applyChanges(imageView)
            }
        }

        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Drops any runnables still queued on mainHandler so none run after the dialog is gone.
        mainHandler.removeCallbacksAndMessages(null)
        // A null configuration counts as false, so the entry time is saved only when
        // isShowOnceADayOnDismiss is explicitly true.
        if (argsLazy.value.apkUpdater.configuration?.isShowOnceADayOnDismiss == true) {
            argsLazy.value.apkUpdater.setLastEntryTime(argsLazy.value.type)
        }
    }

    override fun onResume() {
        super.onResume()
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun dismissNotification() = dismiss()

    override fun show() {
        // Returning early avoids committing a second transaction for the same fragment instance.
        if (isAdded) return

        show(argsLazy.value.fragmentActivity.supportFragmentManager.beginTransaction(), UpdateDialogFragment::class.simpleName)
    }
}
