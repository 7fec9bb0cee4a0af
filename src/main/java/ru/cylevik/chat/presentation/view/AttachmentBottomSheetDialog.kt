/*
 * Bottom sheet that shows four attachment options and opens fully expanded. onCreateView inflates
 * the layout, binds the option views through view delegates, and gives each option row a click
 * listener made from this dialog and a distinct index from 0 to 3. A show listener is registered
 * before the sheet appears and switches the sheet's behavior to expanded. extras is a bundle owned
 * by the fragment instance and is open to tests.
 */
package ru.cylevik.chat.presentation.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.cylevik.chat.R
import ru.cylevik.chat.extensions.FragmentViewDelegate

/**
 * Each option row closes the sheet and posts extras under its own key (ACTION_GALLERY,
 * ACTION_CAMERA, ACTION_SELFIE, ACTION_UPLOAD_DOCUMENT), see [AttachmentOptionClickListener].
 * galleryRecyclerView is looked up but gets no listener.
 */
class AttachmentBottomSheetDialog : BottomSheetDialogFragment() {

    private var galleryGroup by FragmentViewDelegate<TextView>()
    private var cameraGroup by FragmentViewDelegate<TextView>()
    private var selfieGroup by FragmentViewDelegate<TextView>()
    private var galleryRecyclerView by FragmentViewDelegate<RecyclerView>()
    private var documentGroup by FragmentViewDelegate<TextView>()

    /**
     * Поле-бандл для передачи расширенных аргументов.
     */
    @VisibleForTesting
    internal val extras: Bundle = Bundle()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The dialog already exists when onCreateView runs, so the listener is attached before the
        // dialog is shown and fires on its first display.
        dialog?.setOnShowListener(DialogShowListener())
        return inflater.inflate(R.layout.fragment_botton_sheet_chat_attachment, container, false)
            .apply {
                galleryGroup = findViewById(R.id.chat_attach_gallery_group)
                cameraGroup = findViewById(R.id.chat_attach_camera_group)
                selfieGroup = findViewById(R.id.chat_attach_selfie_group)
                galleryRecyclerView = findViewById(R.id.chat_gallery_recycler_view)
                documentGroup = findViewById(R.id.chat_attach_document_group)

                // The index passed here (gallery 0, camera 1, selfie 2, document 3) is the only
                // thing that tells the option listeners apart.
                galleryGroup.setOnClickListener(AttachmentOptionClickListener(this@AttachmentBottomSheetDialog, 0))

                cameraGroup.setOnClickListener(AttachmentOptionClickListener(this@AttachmentBottomSheetDialog, 1))

                selfieGroup.setOnClickListener(AttachmentOptionClickListener(this@AttachmentBottomSheetDialog, 2))

                documentGroup.setOnClickListener(AttachmentOptionClickListener(this@AttachmentBottomSheetDialog, 3))
            }
    }

    /**
     * Слушатель для класса [BottomSheetDialog]
     */
    @VisibleForTesting
    internal inner class DialogShowListener : DialogInterface.OnShowListener {
        override fun onShow(dialogInterface: DialogInterface) {
            val bottomSheet =
                (dialogInterface as BottomSheetDialog).findViewById<View?>(R.id.design_bottom_sheet)
            // design_bottom_sheet is the container view that the Material dialog creates. Setting
            // its behavior to STATE_EXPANDED opens the sheet at full height instead of a partial
            // first position.
            BottomSheetBehavior.from(bottomSheet as View).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
