package ru.cylevik.chat.contentChooser

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Picks a PDF document through the system chooser for the chat to upload.
 */
class PdfFileChooser {
    var launcher: ActivityResultLauncher<Intent>? = null

    /**
     * Registers the picker on the fragment, so it must run before the fragment is started. A picked
     * document goes to onResult; a cancelled pick to onCancel.
     */
    fun initFileChooser(fragment: Fragment, onResult: (Uri?) -> Unit, onCancel: () -> Unit) {
        launcher = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultDispatcher(onResult, onCancel)
        )
    }

    fun launch(title: String) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("application/pdf")
            .addCategory(Intent.CATEGORY_OPENABLE)
        launcher?.launch(Intent.createChooser(intent, title))
    }
}
