package ru.cylevik.chat.presentation.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.cylevik.chat.R
import ru.cylevik.chat.extensions.FragmentViewDelegate

/**
 * Each option row stores the clicked view id in extras under "viewId". It then closes the sheet
 * and posts extras as the ACTION_VIEW_TYPE_SELECT result. galleryRecyclerView is looked up but
 * gets no listener.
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
        // A DialogFragment creates its dialog before onCreateView, so the listener is already
        // attached when the sheet is first shown.
        dialog?.setOnShowListener(DialogShowListener())
        return inflater.inflate(R.layout.fragment_botton_sheet_chat_attachment, container, false)
            .apply {
                galleryGroup = findViewById(R.id.chat_attach_gallery_group)
                cameraGroup = findViewById(R.id.chat_attach_camera_group)
                selfieGroup = findViewById(R.id.chat_attach_selfie_group)
                galleryRecyclerView = findViewById(R.id.chat_gallery_recycler_view)
                documentGroup = findViewById(R.id.chat_attach_document_group)

                with(galleryGroup) {
                    setOnClickListener {
                        // The receiver can tell the options apart only by this view id. Changing
                        // the layout ids changes the values it receives.
                        extras.putInt(EXTRAS_KEY_VIEW_ID, it.id)
                        findNavController().navigateUp()
                        setFragmentResult(
                            requestKey = ACTION_VIEW_TYPE_SELECT,
                            result = extras
                        )
                    }
                }

                with(cameraGroup) {
                    setOnClickListener {
                        extras.putInt(EXTRAS_KEY_VIEW_ID, it.id)
                        findNavController().navigateUp()
                        setFragmentResult(
                            requestKey = ACTION_VIEW_TYPE_SELECT,
                            result = extras
                        )
                    }
                }

                with(selfieGroup) {
                    setOnClickListener {
                        extras.putInt(EXTRAS_KEY_VIEW_ID, it.id)
                        findNavController().navigateUp()
                        setFragmentResult(
                            requestKey = ACTION_VIEW_TYPE_SELECT,
                            result = extras
                        )
                    }
                }

                with(documentGroup) {
                    setOnClickListener {
                        extras.putInt(EXTRAS_KEY_VIEW_ID, it.id)
                        findNavController().navigateUp()
                        setFragmentResult(
                            requestKey = ACTION_VIEW_TYPE_SELECT,
                            result = extras
                        )
                    }
                }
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
            // Opens fully expanded rather than at the collapsed peek height. Both casts throw if
            // the dialog is not a BottomSheetDialog or has no design_bottom_sheet view.
            BottomSheetBehavior.from(bottomSheet as View).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private companion object {
        /**
         * ChatContextMenuDialog posts under the same literal key and request key. A shared
         * listener receives view ids from this sheet and enum ordinals from that one.
         */
        const val EXTRAS_KEY_VIEW_ID = "viewId"
        const val ACTION_VIEW_TYPE_SELECT = "ACTION_VIEW_TYPE_SELECT"
    }
}
