/*
 * Shows a large preview of the selected gallery pictures above a horizontal strip of the same
 * pictures. onViewCreated copies the navigation argument's pictures into selectedPictures, shows
 * the first one and swaps the large image when a strip item is tapped. The back press, the send
 * button and consumeBackButton all publish selectedPictures as a fragment result under REQUEST_KEY
 * and then pop the back stack. The add-photo button is active only while fewer than ten pictures
 * are selected.
 */
package ru.cylevik.chat.presentation.view.galleryprovider.preview

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import ru.cylevik.chat.R
import ru.cylevik.chat.core.ChatBackButtonListener
import ru.cylevik.chat.presentation.model.GalleryPicture
import ru.cylevik.chat.presentation.util.SpaceItemDecoration
import ru.cylevik.chat.presentation.view.CoreFragment
import ru.cylevik.chat.presentation.view.galleryprovider.bottomgallery.BottomGalleryAdapter

class PreviewFragment: CoreFragment(R.layout.fragment_preview), ChatBackButtonListener {
    /**
     * Filled from the navigation argument in onViewCreated and returned as the fragment result
     * when the screen is left.
     */
    val selectedPictures = ArrayList<GalleryPicture>()
    lateinit var currentPicture: GalleryPicture
    lateinit var previewImage: ImageView
    private lateinit var addPhoto: ImageView

    /**
     * Lazy, so requireContext is not called until onViewCreated first uses the adapter, by which
     * time the fragment is attached.
     */
    val bottomAdapter by lazy {
        BottomGalleryAdapter(
            requireContext(),
            selectedPictures,
            selectable = true,
        )
    }

    /**
     * Returns true to report that this fragment handled the back event after publishing the
     * result.
     */
    override fun consumeBackButton(): Boolean {
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(RESULT_KEY to selectedPictures)
        )
        findNavController().popBackStack()

        return true
    }

    override fun resetInput() {
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(RESULT_KEY to selectedPictures)
        )
        findNavController().popBackStack()
    }

    /**
     * With 9 pictures the button stays active; at 10 its listener is cleared and the inactive icon
     * is shown. It must run again whenever the selection count changes.
     */
    fun updateAddPhotoButton() {
        when {
            selectedPictures.count() < 10 -> {
                addPhoto
                    .setOnClickListener(PreviewActionClickListener(this, 2))
                addPhoto.setImageResource(R.drawable.add_picture)
            }

            else -> {
                addPhoto
                    .setOnClickListener(null)
                addPhoto.setImageResource(R.drawable.add_picture_not_active)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so it stops receiving back presses
        // once the fragment is destroyed. It sends the same result as consumeBackButton.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    setFragmentResult(
                        REQUEST_KEY,
                        bundleOf(RESULT_KEY to selectedPictures)
                    )
                    findNavController().popBackStack()
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        previewImage = view.findViewById(R.id.chat_gallery_preview_image)
        view.findViewById<ImageView>(R.id.chat_gallery_preview_close_view)
            .setOnClickListener(PreviewActionClickListener(this, 0))
        view.findViewById<ImageView>(R.id.chat_gallery_preview_delete_view)
            .setOnClickListener(PreviewActionClickListener(this, 1))
        val description = view.findViewById<EditText>(R.id.chat_gallery_add_sign_edit)
        view.findViewById<ImageView>(R.id.chat_gallery_send_photos_view)
            .setOnClickListener { resetInput() }
        view.findViewById<ConstraintLayout>(R.id.view_bottom_gallery_layout)
            .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.bottomSheetBackground))
        val bottomRecycler = view.findViewById<RecyclerView>(R.id.chat_bottom_gallery_recycler)
        val horizontalRecyclerViewLayoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        bottomRecycler
            .addItemDecoration(SpaceItemDecoration(requireContext()))
        bottomRecycler
            .layoutManager = horizontalRecyclerViewLayoutManager
        bottomRecycler
            .adapter = bottomAdapter
        val args = requireArguments()
        selectedPictures
            .addAll(PreviewFragmentArgs.fromBundle(args).previewArguments.selectedPictures)
        currentPicture = selectedPictures[0]
        addPhoto = view.findViewById(R.id.chat_gallery_add_photos_view)
        // Runs only after addPhoto is found and the list is filled, because it reads both.
        updateAddPhotoButton()
        when {
            selectedPictures.isNotEmpty() -> {
                Glide
                    .with(requireContext())
                    .load(currentPicture.path)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .also { requestBuilder -> requestBuilder.into(previewImage) }
                // Announces the rows just added so the strip draws them.
                bottomAdapter
                    .notifyItemRangeInserted(0, selectedPictures.count())
                // A tap marks the item's index as selected, redraws that row and crossfades the
                // large image to the picture. An item not found in selectedPictures still becomes
                // the preview, but no index is marked.
                bottomAdapter.onItemClick = {
                    val currentIndex = selectedPictures.indexOf(it)
                    if (currentIndex != -1) {
                        bottomAdapter.selectedPosition = currentIndex
                        bottomAdapter.notifyItemChanged(currentIndex)
                    }
                    Glide
                        .with(requireContext())
                        .load(it.path)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .also { requestBuilder -> requestBuilder.into(previewImage) }
                    currentPicture = it
                }
            }
            else -> { }
        }
        // The shared bottom-gallery layout includes a done control, and this screen hides it.
        view.findViewById<ImageView>(R.id.chat_bottom_done_view).visibility = View.GONE
    }

    companion object {
        /**
         * The result is published under these keys, so a result listener must use the same
         * strings.
         */
        private const val REQUEST_KEY = "PreviewFragment_REQUEST_KEY"
        private const val RESULT_KEY = "PreviewFragment_RESULT_KEY"
    }
}
