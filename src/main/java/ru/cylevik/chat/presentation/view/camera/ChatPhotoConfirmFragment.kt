/*
 * A screen that shows a photo loaded by Glide from navArgs.filePath, with its title and message
 * taken from the navigation arguments. The toolbar's navigation icon, the confirm button and the
 * reshoot button each get a PhotoConfirmClickListener with a distinct integer code. System back,
 * consumeBackButton and resetInput all just pop the navigation back stack. The status bar is set
 * to black, and its icons are made light or dark to follow night mode.
 */
package ru.cylevik.chat.presentation.view.camera

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import ru.cylevik.chat.R
import ru.cylevik.chat.core.ChatBackButtonListener
import ru.cylevik.chat.extensions.FragmentViewDelegate
import ru.cylevik.chat.presentation.view.CoreFragment

internal class ChatPhotoConfirmFragment: CoreFragment(R.layout.activity_chat_photo_confirm), ChatBackButtonListener {

  val navArgs: ChatPhotoConfirmFragmentArgs by navArgs()

  private var toolbar: Toolbar by FragmentViewDelegate<Toolbar>()
  private var image: ImageView by FragmentViewDelegate<ImageView>()
  private var message: TextView by FragmentViewDelegate<TextView>()
  private var confirmButton: Button by FragmentViewDelegate<Button>()
  private var reshootButton: Button by FragmentViewDelegate<Button>()

  /**
   * Returning true tells the caller that the back press was handled here.
   */
  override fun consumeBackButton(): Boolean {
    findNavController().popBackStack()
    return true
  }

  override fun resetInput() {
    findNavController().popBackStack()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Enabled from creation; because it is registered with this fragment as lifecycle owner, it
    // applies only while the fragment's lifecycle is active.
    val callback = object: OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        findNavController().popBackStack()
      }
    }
    // Back navigation pops without setting a result.
    requireActivity().onBackPressedDispatcher.addCallback(this, callback)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.black)
    // When night mode is undefined, neither branch runs and the status bar icon appearance is left
    // as it was.
    when (requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
      Configuration.UI_MODE_NIGHT_YES -> {
        val window = requireActivity().window
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
      }
      Configuration.UI_MODE_NIGHT_NO -> {
        val window = requireActivity().window
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
      }
    }
    toolbar = view.findViewById(R.id.chat_confirm_photo_toolbar)
    toolbar.title = navArgs.title
    toolbar.setNavigationIcon(R.drawable.ic_back_default)
    // The codes 0, 1 and 2 let PhotoConfirmClickListener tell the toolbar icon, confirm and
    // reshoot clicks apart.
    toolbar.setNavigationOnClickListener(PhotoConfirmClickListener(this, 0))
    image = view.findViewById(R.id.chat_confirm_photo_preview)
    message = view.findViewById(R.id.chat_confirm_photo_message)
    message.text = navArgs.message
    confirmButton = view.findViewById(R.id.chat_confirm_photo_ok_button)
    confirmButton.setOnClickListener(PhotoConfirmClickListener(this, 1))
    reshootButton = view.findViewById(R.id.chat_confirm_photo_reshoot_button)
    reshootButton.setOnClickListener(PhotoConfirmClickListener(this, 2))
    // Glide.with(this) ties the load to this fragment's lifecycle.
    Glide.with(this).load(navArgs.filePath).into(image)
  }

}
