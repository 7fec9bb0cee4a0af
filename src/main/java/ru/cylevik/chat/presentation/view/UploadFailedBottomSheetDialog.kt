/*
 * Bottom sheet offering resend or delete for a message whose upload failed. It reads messageUUID
 * from its navigation arguments and stores it in resultBundle under UPLOAD_FAILED_MESSAGE_UUID. It
 * then wires both text views to UploadFailedClickListener, which posts that bundle as a fragment
 * result. The sheet opens fully expanded.
 */
package ru.cylevik.chat.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.cylevik.chat.R
import ru.cylevik.chat.extensions.FragmentViewDelegate

class UploadFailedBottomSheetDialog : BottomSheetDialogFragment() {

    private var resendContainer: TextView by FragmentViewDelegate<TextView>() // 0
    private var deleteContainer: TextView by FragmentViewDelegate<TextView>() // 1

    /**
     * Public so UploadFailedClickListener can post it. It is filled during onCreateView, before
     * either button can be clicked.
     */
    val resultBundle = Bundle()


    private val args by navArgs<UploadFailedBottomSheetDialogArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Forces the sheet into the expanded state when it is shown, instead of its collapsed
        // default.
        dialog?.setOnShowListener { (it as BottomSheetDialog)
            .behavior
            .state = BottomSheetBehavior.STATE_EXPANDED
        }
        return inflater.inflate(R.layout.layout_upload_failed_bottom_sheet, container, false).apply {
            resendContainer = findViewById(R.id.resend)
            deleteContainer = findViewById(R.id.delete)

            // navArgs builds the arguments on first access through fromBundle, which throws if
            // uploadFailedArgs is missing or null.
            val messageUUID = args.uploadFailedArgs.messageUUID
            resultBundle.putString("UPLOAD_FAILED_MESSAGE_UUID", messageUUID)

            // Type 0 means resend and 1 means delete, matching the branches in
            // UploadFailedClickListener.
            resendContainer.setOnClickListener(
                UploadFailedClickListener(
                    this@UploadFailedBottomSheetDialog,
                    0
                )
            )
            deleteContainer.setOnClickListener(
                UploadFailedClickListener(
                    this@UploadFailedBottomSheetDialog,
                    1
                )
            )
        }
    }

    companion object
}
