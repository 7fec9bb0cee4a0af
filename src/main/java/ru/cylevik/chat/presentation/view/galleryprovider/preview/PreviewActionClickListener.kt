/*
 * Handles the three toolbar actions of the picture preview screen, chosen by the action code: go
 * back, drop the picture on screen from the selection, or hand the selection back. Results go to
 * the caller through the fragment result API under one request key, and the fragment then pops
 * itself off the navigation stack.
 */
package ru.cylevik.chat.presentation.view.galleryprovider.preview

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class PreviewActionClickListener(
    private val fragment: PreviewFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // 0 — назад, 1 — удалить текущее изображение, иначе — вернуть выбранные изображения
        when (action) {
            0 -> fragment.requireActivity().onBackPressed()
            1 -> {
                val selectedPictures = fragment.selectedPictures
                val currentPicture = fragment.currentPicture
                // A value of -1 means the picture on screen is not in the selection, and the click
                // then does nothing.
                val currentPictureIndex = selectedPictures.indexOf(currentPicture)
                if (currentPictureIndex != -1) {
                    selectedPictures.removeAt(currentPictureIndex)
                    // The adapter is notified before the selected position moves, so it drops the
                    // row at the old index.
                    fragment.bottomAdapter.notifyItemRemoved(currentPictureIndex)
                    // Removing the last picture ends the preview: the now empty selection is sent
                    // back and the screen closes.
                    if (selectedPictures.isEmpty()) {
                        fragment.setFragmentResult(
                            "PreviewFragment_REQUEST_KEY",
                            Bundle().apply {
                                putSerializable("PreviewFragment_RESULT_KEY", selectedPictures)
                            }
                        )
                        fragment.findNavController().popBackStack()
                    } else {
                        // The same index is kept unless the removed picture was the last one. For
                        // example, with three pictures, removing index 2 leaves a size of 2, so
                        // index 1 is shown. Removing index 0 lets the former index 1 slide into 0,
                        // and that picture is shown.
                        val indexToSelect = currentPictureIndex.coerceAtMost(selectedPictures.size - 1)
                        fragment.bottomAdapter.selectedPosition = indexToSelect
                        fragment.bottomAdapter.notifyItemChanged(indexToSelect)
                        val pictureToShow = selectedPictures[indexToSelect]
                        fragment.currentPicture = pictureToShow
                        Glide.with(fragment.requireContext())
                            .load(pictureToShow.path)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(fragment.previewImage)
                        // This is called after currentPicture changes, so the button reflects the
                        // new state.
                        fragment.updateAddPhotoButton()
                    }
                }
            }
            else -> {
                fragment.setFragmentResult(
                    "PreviewFragment_REQUEST_KEY",
                    Bundle().apply {
                        putSerializable("PreviewFragment_RESULT_KEY", fragment.selectedPictures)
                    }
                )
                fragment.findNavController().popBackStack()
            }
        }
    }
}
