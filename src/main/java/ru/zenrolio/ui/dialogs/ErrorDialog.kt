/*
 * Shows an error dialog with a title, a description and one button, built from an arguments
 * bundle. showErrorDialog is the factory that writes that bundle and attaches the dialog to the
 * parent's child fragment manager. onCreateView stores the binding that onViewCreated then reads.
 * Each text can arrive as a string resource id, a literal string, or both. Literal strings win
 * because they are applied after the resource ids.
 */
package ru.zenrolio.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.DialogErrorBinding

class ErrorDialog : AppCompatDialogFragment(R.layout.dialog_error) {

    private lateinit var binding: DialogErrorBinding

    companion object {
        private const val TITLE_RESOURCE_KEY = "titleResourceKey"
        private const val TITLE_KEY = "titleKey"
        private const val DESCRIPTION_KEY = "descriptionKey"
        private const val CLOSE_BUTTON_TEXT_RESOURCE_KEY = "closeButtonTextResourceKey"
        private const val CLOSE_BUTTON_TEXT = "closeButtonTextKey"
        /**
         * Used when a string key is present but its value is null.
         */
        private const val DEFAULT_VALUE_STRING = ""

        /**
         * The two resource ids are always written, so the resource branches in onViewCreated
         * always run for dialogs built here. Title, description and button text are written only
         * when non-null. Example: showErrorDialog(this, description = "Try later") gives the
         * default title and close label plus a visible description.
         */
        fun showErrorDialog(
            parent: Fragment,
            @StringRes titleResource: Int = R.string.error_dialog_title,
            title: String? = null,
            description: String? = null,
            @StringRes closeButtonTextResource: Int = R.string.error_dialog_close,
            closeButtonText: String? = null,
        ) {
            val errorDialog = ErrorDialog()
            val bundle = Bundle()
            closeButtonText?.let {
                bundle.putString(CLOSE_BUTTON_TEXT, it)
            }

            bundle.putInt(TITLE_RESOURCE_KEY, titleResource)
            bundle.putInt(CLOSE_BUTTON_TEXT_RESOURCE_KEY, closeButtonTextResource)
            title?.let {
                bundle.putString(TITLE_KEY, it)
            }
            description?.let {
                bundle.putString(DESCRIPTION_KEY, it)
            }
            errorDialog.arguments = bundle
            // Attaching to childFragmentManager makes the parent fragment, not the activity, the
            // owner of the dialog.
            errorDialog.show(parent.childFragmentManager, "PlaitErrorDialog")
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Rounded)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.dialog_error, container, false)
        binding = DialogErrorBinding.bind(view)
        return view
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let { context ->
            arguments?.let { arguments ->
                if (arguments.containsKey(TITLE_RESOURCE_KEY)) {
                    val titleResource =
                        arguments.getInt(TITLE_RESOURCE_KEY)

                    binding.dialogErrorTitle.text = getString(titleResource)
                }

                // Runs after the resource branch, so a literal title overwrites the text set from
                // titleResource.
                if (arguments.containsKey(TITLE_KEY)) {
                    val title =
                        arguments.getString(TITLE_KEY) ?: DEFAULT_VALUE_STRING

                    binding.dialogErrorTitle.text = title
                }

                // Only a missing key hides the description; a null value shows it empty.
                if (arguments.containsKey(DESCRIPTION_KEY)) {
                    val description =
                        arguments.getString(DESCRIPTION_KEY) ?: DEFAULT_VALUE_STRING

                    binding.dialogErrorDescription.text = description
                    binding.dialogErrorDescription.visibility =
                        TextView.VISIBLE
                } else {
                    binding.dialogErrorDescription.visibility =
                        TextView.GONE
                }

                if (arguments.containsKey(CLOSE_BUTTON_TEXT_RESOURCE_KEY)) {
                    val buttonTextResource =
                        arguments.getInt(CLOSE_BUTTON_TEXT_RESOURCE_KEY)
                    val buttonText = getString(buttonTextResource)

                    binding.dialogErrorButtonAccept.setButtonText(buttonText)
                }

                // Same override order as the title: a literal label replaces the resource label
                // set just above.
                if (arguments.containsKey(CLOSE_BUTTON_TEXT)) {
                    val buttonText =
                        arguments.getString(CLOSE_BUTTON_TEXT) ?: DEFAULT_VALUE_STRING

                    binding.dialogErrorButtonAccept.setButtonText(buttonText)
                }
            }
        }

        // Whatever the arguments, the button only dismisses and reports no result to the caller.
        binding.dialogErrorButtonAccept.setOnClickListener {
            dismiss()
        }
    }
}
