/*
 * Shows the images of one gallery bucket in a three-column grid, loads more from GalleryLoader
 * when the last cell scrolls into view, and mirrors the picked images in a horizontal strip at the
 * bottom. The grid adapter's click callback checks each picture's selected flag and adds or
 * removes it in selectedItems. The bottom adapter shares that list, so each change is followed by
 * a notify call, and the toolbar count, the strip and the done button are then refreshed. The done
 * button hands a copy of selectedItems to GalleryProviderActivity. A result from the preview
 * screen replaces the selection and re-marks the grid.
 */
package ru.cylevik.chat.presentation.view.galleryprovider.gallery

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.cylevik.chat.R
import ru.cylevik.chat.presentation.model.GalleryPicture
import ru.cylevik.chat.presentation.util.SpaceItemDecoration
import ru.cylevik.chat.presentation.view.CoreFragment
import ru.cylevik.chat.presentation.view.galleryprovider.GalleryProviderActivity
import ru.cylevik.chat.presentation.view.galleryprovider.bottomgallery.BottomGalleryAdapter
import ru.cylevik.chat.presentation.view.galleryprovider.gallery.dataloader.GalleryLoader
import ru.cylevik.chat.presentation.view.galleryprovider.gallery.recycler.GalleryPicturesAdapter

class GalleryFragment : CoreFragment(R.layout.fragment_gallery) {

    private lateinit var galleryRecycler: RecyclerView
    private lateinit var galleryToolbar: Toolbar

    private lateinit var bottomGalleryRecycler: RecyclerView
    private lateinit var bottomDoneView: ImageView
    private lateinit var viewBottomGalleryLayout: ConstraintLayout

    private val navArgs: GalleryFragmentArgs by navArgs()
    /**
     * A single loader per fragment, so its disposables are the ones released in onDestroy.
     */
    private val galleryLoader = GalleryLoader()

    /**
     * Built on first access, which is the updateSelectionState call in onViewCreated. It wraps the
     * same pictures list the loader callbacks append to, so appending only needs
     * notifyItemRangeInserted.
     */
    private val galleryAdapter by lazy {
        GalleryPicturesAdapter(pictures).apply {
            // Limit selection and start with nothing selected
            selectionLimit = 10
            pictures.forEach { it.selected = false }
            notifyDataSetChanged()
        }
    }

    /**
     * Holds selectedItems by reference, so every add, remove or clear on that list must be matched
     * by a notify call on this adapter.
     */
    private val bottomAdapter by lazy {
        BottomGalleryAdapter(
            requireContext(),
            selectedItems,
            selectable = false
        )
    }
    /**
     * The cursor is used only for its row count and is closed at once. The list starts empty with
     * that capacity: a bucket of 120 images gives an empty list with room for 120, and a null
     * cursor gives capacity 0.
     */
    private val pictures by lazy {
        // Pre-size the list with the number of images in the bucket
        val cursor = GalleryLoader.queryImagesInBucket(requireContext(), navArgs.galleryArguments.bucketId)
        val count = cursor?.count
        cursor?.close()
        ArrayList<GalleryPicture>(count ?: 0)
    }
    /**
     * Kept in the order pictures were picked, since new picks go to the end; the strip shows this
     * order and the done button passes it on.
     */
    val selectedItems = ArrayList<GalleryPicture>()

    /**
     * Only reaches the activity while the fragment is attached, and a host of another type is
     * skipped by the safe cast.
     */
    override fun resetInput() {
        if (activity != null && isAdded) {
            (activity as? GalleryProviderActivity)?.setFailedResult(false)
        }
    }

    /**
     * The title count comes from the grid adapter's selectedPictures, while the strip and done
     * button follow selectedItems. With 3 picks the title is built from the selection string and
     * 3, and both views are VISIBLE; with none they are GONE and take no layout space.
     */
    private fun updateSelectionState() {
        val selectionCount = galleryAdapter.selectedPictures.count()
        galleryToolbar.title = if (selectionCount == 0) {
            getString(R.string.title_gallery_no_selection)
        } else {
            getString(R.string.title_gallery_selection, selectionCount)
        }
        if (selectedItems.isNotEmpty()) {
            bottomDoneView.visibility = View.VISIBLE
            viewBottomGalleryLayout.visibility = View.VISIBLE
        } else {
            bottomDoneView.visibility = View.GONE
            viewBottomGalleryLayout.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the loader's subscriptions, which include the loads started in onViewCreated
        // and from scrolling.
        galleryLoader.disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        galleryRecycler = view.findViewById(R.id.chat_gallery_recycler)
        galleryToolbar = view.findViewById(R.id.chat_gallery_toolbar)
        galleryToolbar.setNavigationIcon(R.drawable.ic_chat_arrow_back)
        galleryToolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        bottomGalleryRecycler = view.findViewById(R.id.chat_bottom_gallery_recycler)
        val bottomGalleryManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        bottomGalleryRecycler.addItemDecoration(SpaceItemDecoration(requireContext()))
        bottomGalleryRecycler.layoutManager = bottomGalleryManager
        bottomGalleryRecycler.adapter = bottomAdapter

        bottomDoneView = view.findViewById(R.id.chat_bottom_done_view)
        viewBottomGalleryLayout = view.findViewById(R.id.view_bottom_gallery_layout)

        // Runs before any listener is set, so the title and the hidden strip are right from the
        // start; this call also creates galleryAdapter and, through it, pictures.
        updateSelectionState()
        bottomDoneView.setOnClickListener {
            val galleryProviderActivity = (activity as? GalleryProviderActivity) ?: return@setOnClickListener
            // Passes a copy, so later edits to selectedItems do not change the list given to the
            // activity.
            galleryProviderActivity.setGalleryProviderResult(ArrayList(selectedItems), null)
        }

        val galleryManager = GridLayoutManager(requireContext(), 3)
        galleryRecycler.layoutManager = galleryManager
        galleryRecycler.addItemDecoration(SpaceItemDecoration(requireContext()))
        galleryRecycler.adapter = galleryAdapter
        // The contains check keeps a picture from entering the strip twice. On deselect, indexOf
        // gives -1 for an absent picture and takeIf turns that into null, so nothing is removed.
        // For example, with selectedItems [A, B, C], deselecting B gives index 1, and
        // notifyItemRemoved(1) lets the strip shift C left.
        galleryAdapter.onItemClick = { galleryPicture ->
            if (galleryPicture.selected) {
                if (!selectedItems.contains(galleryPicture)) {
                    selectedItems.add(galleryPicture)
                    bottomAdapter.notifyItemInserted(selectedItems.lastIndex)
                }
            } else {
                selectedItems.indexOf(galleryPicture).takeIf { idx ->
                    idx > -1
                }?.let { idx ->
                    selectedItems.removeAt(idx)
                    bottomAdapter.notifyItemRemoved(idx)
                }
            }
            updateSelectionState()
        }
        // Refreshes only the title here, leaving the strip and done button as they are.
        galleryAdapter.onDataChanged = {
            val selectionCount = galleryAdapter.selectedPictures.count()
            galleryToolbar.title = if (selectionCount == 0) {
                getString(R.string.title_gallery_no_selection)
            } else {
                getString(R.string.title_gallery_selection, selectionCount)
            }
        }

        galleryRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // More images are requested when the last visible position equals
                // pictures.lastIndex. With 60 pictures, once position 59 is shown, the returned
                // images are inserted from position 60. An empty result adds nothing.
                val index = galleryManager.findLastVisibleItemPosition()
                if (index == pictures.lastIndex) {
                    val context = requireContext()
                    galleryLoader.getImagesFromGallery(navArgs.galleryArguments.bucketId, context) {
                        if (it.isNotEmpty()) {
                            val positionStart = pictures.size
                            pictures.addAll(it)
                            galleryAdapter.notifyItemRangeInserted(positionStart, it.size)
                        }
                    }
                }
            }
        })
        val context = requireContext()
        // First load: pictures is still empty, so the first batch is inserted from position 0.
        galleryLoader.getImagesFromGallery(navArgs.galleryArguments.bucketId, context) {
            if (it.isNotEmpty()) {
                val positionStart = pictures.size
                pictures.addAll(it)
                galleryAdapter.notifyItemRangeInserted(positionStart, it.size)
            }
        }

        // Replaces the selection with the preview's list, then sets every picture's selected flag
        // from membership in it; contains compares with equals. A full refresh is used on both
        // adapters because any items may have changed.
        setFragmentResultListener("PreviewFragment_REQUEST_KEY") { _, bundle ->
            val selected = bundle.getSerializable("PreviewFragment_RESULT_KEY")
                    as ArrayList<GalleryPicture>
            selectedItems.clear()
            selectedItems.addAll(selected)
            bottomAdapter.notifyDataSetChanged()

            pictures.forEach { picture -> picture.selected = selectedItems.contains(picture) }
            galleryAdapter.notifyDataSetChanged()
            updateSelectionState()
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
