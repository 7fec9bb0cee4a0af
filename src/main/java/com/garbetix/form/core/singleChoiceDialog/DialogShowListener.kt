/*
 * Applies a per-sheet adjustment when a bottom sheet dialog is shown, chosen by an integer code
 * rather than by the fragment's runtime class. onShow casts the fragment to the class that matches
 * the code and calls that class's private fixKeyboard extension. Three of the extensions clear the
 * background of the Material bottom sheet container, and the other three post a list scroll to the
 * main looper.
 */
package com.garbetix.form.core.singleChoiceDialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.zenrolio.schedule.impl.presentation.view.social_engineering.SocialEngineeringBottomSheetFragment
import ru.zenrolio.scoring.impl.presentation.mobile_id.MobileIdBottomSheetFragment
import ru.zenrolio.subscriptions.impl.presentation.subscriptionbottomsheet.SubscriptionBottomSheetFragment
import ru.cylevik.chat.presentation.view.AttachmentBottomSheetDialog
import ru.cylevik.chat.presentation.view.UploadFailedBottomSheetDialog

/**
 * type must match the fragment's class, because a mismatch fails the cast with ClassCastException
 * when the dialog is shown.
 */
class DialogShowListener(
    val fragment: BottomSheetDialogFragment,
    val type: Int,
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        // Codes 0 to 4 each pick one class, and every other value, negative ones included, falls
        // through to UploadFailedBottomSheetDialog.
        when (type) {
            0 -> (fragment as SingleChoiceDialog).fixKeyboard()
            1 -> {
                (fragment as SocialEngineeringBottomSheetFragment).fixKeyboard()
            }
            2 -> (fragment as MobileIdBottomSheetFragment).fixKeyboard()
            3 -> (fragment as SubscriptionBottomSheetFragment).fixKeyboard()
            4 -> (fragment as AttachmentBottomSheetDialog).fixKeyboard()
            else -> (fragment as UploadFailedBottomSheetDialog).fixKeyboard()
        }
    }

    private fun SingleChoiceDialog.fixKeyboard(){
        // dialog is null before the fragment has created its dialog, and findViewById returns null
        // when the sheet container id is absent, so in either case nothing changes.
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun UploadFailedBottomSheetDialog.fixKeyboard() {
        dialog?.apply {
            findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    private fun AttachmentBottomSheetDialog.fixKeyboard() {
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun SubscriptionBottomSheetFragment.fixKeyboard(){
        // Posting runs the scroll in a later main-loop message, after onShow has returned, rather
        // than inside the show callback.
        Handler(Looper.getMainLooper()).post {
            binding.recyclerView.scrollToPosition(SubscriptionBottomSheetFragment.DEFAULT_POSITION) }
    }

    private fun MobileIdBottomSheetFragment.fixKeyboard() {
        // Scrolls to position 1, the second row; when recycler is null, the ?. operator skips the
        // scroll.
        Handler(Looper.getMainLooper()).post { recycler?.scrollToPosition(1) }
    }

    private fun SocialEngineeringBottomSheetFragment.fixKeyboard() {
        Handler(Looper.getMainLooper()).post {
            recycler?.scrollToPosition(0)
                       }
    }

    // These sheets' layouts hold no list in this version: the scroll then finds nothing to move
    private val MobileIdBottomSheetFragment.recycler: RecyclerView? get() = view as? RecyclerView
    private val SocialEngineeringBottomSheetFragment.recycler: RecyclerView? get() = view as? RecyclerView
}
