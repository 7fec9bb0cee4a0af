/*
 * Shows the device's image albums in a two-column grid once the read-images permission is granted,
 * and opens the gallery screen for the bucket of a tapped album. The album list is built lazily
 * and shared with the adapter, so loader results copied into it appear after a notify call. Loader
 * metrics and all other events go to the hosting GalleryProviderActivity through sendMetric. If
 * every loaded album has a count of zero, the activity is told the result failed.
 */
package ru.cylevik.chat.presentation.view.galleryprovider.albums

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import ru.cylevik.chat.R
import ru.cylevik.chat.extensions.logEvent
import ru.cylevik.chat.extensions.navigateWithDirections
import ru.cylevik.chat.permissions.Granted
import ru.cylevik.chat.permissions.PermissionController
import ru.cylevik.chat.permissions.asPermissionController
import ru.cylevik.chat.presentation.model.AlbumData
import ru.cylevik.chat.presentation.util.SpaceItemDecoration
import ru.cylevik.chat.presentation.view.CoreFragment
import ru.cylevik.chat.presentation.view.galleryprovider.GalleryProviderActivity
import ru.cylevik.chat.presentation.view.galleryprovider.albums.dataloader.AlbumsLoader
import ru.cylevik.chat.presentation.view.galleryprovider.albums.recycler.AlbumsAdapter
import ru.cylevik.chat.presentation.view.galleryprovider.gallery.GalleryArguments
import ru.cylevik.chat.shared.ChatEventType
import ru.cylevik.chat.shared.ChatMetric
import ru.cylevik.chat.utils.ChatUtils

class AlbumsFragment : CoreFragment(R.layout.fragment_albums) {

    private lateinit var recycler: RecyclerView

    private val loader = AlbumsLoader()
    /**
     * Built on first read, which needs the fragment attached to a context. The cursor count only
     * sets the initial capacity, and the list starts empty: a cursor with 12 rows gives capacity
     * 12 and size 0. A null cursor gives capacity 0.
     */
    private val albums: Lazy<ArrayList<AlbumData>> = lazy {
        val context = requireContext()
        logEvent(
            tag = "AlbumsLoader",
            message = "getAlbumsSize"
        )
        loader.metricListener?.invoke(ChatMetric.ChatEvent(ChatEventType.CHAT_GET_ALBUM_SIZE))
        // Pre-size the list with the number of albums found on the device
        (loader.queryImageCursor(context)?.let {
            loader.metricListener?.invoke(ChatMetric.ChatEvent(ChatEventType.CHAT_GET_ALBUM_SIZE_SUCCESS))
            // The count is read before the cursor is closed.
            val count = it.count
            it.close()
            count
        } ?: run {
            loader.metricListener?.invoke(
                ChatMetric.ChatEvent(ChatEventType.CHAT_GET_ALBUM_SIZE_ZERO)
            )
            0
        }).let { ArrayList<AlbumData>(it) }
    }

    /**
     * The adapter is given the same list instance as albums, so changes made to albums.value later
     * are what it displays.
     */
    private val tabAdapter: Lazy<AlbumsAdapter> = lazy {
        AlbumsAdapter(
            list = albums.value
        )
    }

    private val permissionController: PermissionController = asPermissionController()

    /**
     * Reports a non-failed result only while the fragment is attached to an activity.
     */
    override fun resetInput() {
        if (activity != null && this.isAdded) {
            (activity as? GalleryProviderActivity)?.setFailedResult(false)
        }
    }

    /**
     * The metric is dropped if the host activity is not a GalleryProviderActivity.
     */
    fun sendMetric(metric: ChatMetric) {
        (activity as? GalleryProviderActivity)?.onChatMetric(metric)
    }

    override fun onDestroy() {
        super.onDestroy()
        loader.disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.chat_album_toolbar).apply {
            setNavigationIcon(R.drawable.ic_back_arrow)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        recycler = view.findViewById(R.id.chat_album_recycler)

        // Set before albums is first read through tabAdapter.value, so the size metrics from its
        // lazy block reach the activity instead of being lost.
        loader.metricListener = { metric ->
            sendMetric(metric)
        }

        sendMetric(ChatMetric.ChatEvent(ChatEventType.CHAT_GET_ALBUM_REQUEST_PERMISSION))
        lifecycleScope.launch {
            val requestedPermission = permissionController.requestPermission(ChatUtils.readImagesPermission)
            // Any result other than Granted leaves the grid empty and sets no failed result.
            if (requestedPermission is Granted) {
                sendMetric(ChatMetric.ChatEvent(ChatEventType.CHAT_GET_ALBUM_INIT))
                recycler.layoutManager = GridLayoutManager(requireContext(), 2)
                recycler.addItemDecoration(SpaceItemDecoration(requireContext()))
                recycler.adapter = tabAdapter.value
                tabAdapter.value.onItemClick = {
                    findNavController().navigateWithDirections(
                        AlbumsFragmentDirections.actionAlbumsFragmentToGalleryFragment(
                            galleryArguments = GalleryArguments(it.bucketId)
                        )
                    )
                }
                sendMetric(ChatMetric.ChatEvent(ChatEventType.CHAT_GET_ALBUM_LOAD_ALBUMS))
                loader.getMediaAlbums(requireContext()) { list ->
                    val isNotEmpty = list.any { it.count != 0 }
                    if (isNotEmpty) {
                        // The contents are replaced in place rather than the list being
                        // reassigned, because the adapter keeps a reference to this instance.
                        albums.value.clear()
                        albums.value.addAll(list)
                        tabAdapter.value.notifyDataSetChanged()
                        tabAdapter.value.notifyItemRangeInserted(
                            albums.value.size,
                            list.size
                        )
                    } else {
                        // When nothing is loaded, the host gets a failed result (true), the
                        // opposite of resetInput.
                        sendMetric(ChatMetric.ChatEvent(ChatEventType.LOAD_ALBUMS_IS_EMPTY))
                        (activity as? GalleryProviderActivity)?.setFailedResult(true)
                    }
                }
            }
        }
    }

    companion object
}
