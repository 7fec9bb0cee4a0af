/*
 * Handles a click on a gallery screen control. Action 0 pops the navigation back stack, and any
 * other action wraps the fragment's current selection in PreviewArguments and navigates to the
 * preview screen.
 */
package ru.cylevik.chat.presentation.view.galleryprovider.gallery

import android.view.View
import androidx.navigation.fragment.findNavController
import ru.cylevik.chat.extensions.navigateWithDirections
import ru.cylevik.chat.presentation.view.galleryprovider.preview.PreviewArguments

internal class GalleryClickListener(
    private val fragment: GalleryFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
                // Only 0 is special, so every other value, whatever it is, opens the preview.
                when(action) {
                    0 -> fragment.findNavController().popBackStack()
                    else -> fragment
                        .selectedItems
                        .let(::PreviewArguments)
                        .let(GalleryFragmentDirections::ActionGalleryFragmentToPreviewFragment)
                        .let { fragment.findNavController().navigateWithDirections(it) }
                }
    }

}
