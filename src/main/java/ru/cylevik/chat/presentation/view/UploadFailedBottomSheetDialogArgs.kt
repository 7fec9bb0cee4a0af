/*
 * Navigation arguments for the upload-failed sheet. They wrap one non-null UploadFailedArguments.
 * The fromBundle factory rebuilds them from the fragment's argument bundle.
 */
package ru.cylevik.chat.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class UploadFailedBottomSheetDialogArgs(
    val uploadFailedArgs: UploadFailedArguments
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UploadFailedBottomSheetDialogArgs {
            // The class loader is set so the Parcelable can be unmarshalled into
            // UploadFailedArguments.
            bundle.classLoader = UploadFailedBottomSheetDialogArgs::class.java.classLoader
            if (bundle.containsKey("uploadFailedArgs")) {
                if (!Parcelable::class.java.isAssignableFrom(UploadFailedArguments::class.java) && !Serializable::class.java.isAssignableFrom(UploadFailedArguments::class.java)) {
                    throw UnsupportedOperationException(UploadFailedArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // A missing key and a null value both throw IllegalArgumentException, so a
                    // successful return always carries non-null arguments.
                    val uploadFailedArguments = bundle.get("uploadFailedArgs") as UploadFailedArguments?
                    if (uploadFailedArguments == null) {
                        throw IllegalArgumentException("Argument \"uploadFailedArgs\" is marked as non-null but was passed a null value.")
                    } else {
                        return UploadFailedBottomSheetDialogArgs(uploadFailedArguments)
                    }
                }
            } else {
                throw IllegalArgumentException("Required argument \"uploadFailedArgs\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
