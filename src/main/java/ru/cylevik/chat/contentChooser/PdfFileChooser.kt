package ru.cylevik.chat.contentChooser

import androidx.activity.result.ActivityResultLauncher

class PdfFileChooser {
    /**
     * Null until a caller assigns it. Nothing in this class launches it.
     */
    var launcher: ActivityResultLauncher<*>? = null
}
