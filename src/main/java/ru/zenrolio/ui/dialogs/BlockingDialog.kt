/*
 * Shows a dialog that can only be dismissed, whose title, description and button label come from
 * the arguments bundle under the private keys below. onCreate sets the style, onCreateView
 * inflates the layout and stores the binding, and onViewCreated fills the views. The binding is
 * therefore usable only from onCreateView onward.
 */
package ru.zenrolio.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.DialogBlockingBinding

class BlockingDialog : AppCompatDialogFragment(R.layout.dialog_blocking) {
    private lateinit var binding: DialogBlockingBinding

    companion object {
        private const val TITLE_KEY = "titleKey"
        private const val DESCRIPTION_KEY = "descriptionKey"
        private const val CLOSE_BUTTON_TEXT = "closeButtonTextKey"
        /**
         * Used when a key is present but maps to null, so the view shows empty text instead of
         * failing.
         */
        private const val DEFAULT_VALUE_STRING = ""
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
        val view = inflater.inflate(R.layout.dialog_blocking, container, false)
        binding = DialogBlockingBinding.bind(view)
        return view
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let {
            arguments?.let { bundle ->
                if (bundle.containsKey(TITLE_KEY)) {
                    val title = bundle.getString(TITLE_KEY) ?: DEFAULT_VALUE_STRING
                    binding.dialogBlockingTitle.text = title
                }

                // A key that is present with a null value still shows the description, just empty;
                // only a missing key hides it.
                if (bundle.containsKey(DESCRIPTION_KEY)) {
                    val description = bundle.getString(DESCRIPTION_KEY) ?: DEFAULT_VALUE_STRING
                    binding.dialogBlockingDescription.text = description
                    binding.dialogBlockingDescription.visibility = TextView.VISIBLE
                } else {
                    binding.dialogBlockingDescription.visibility = TextView.GONE
                }

                if (bundle.containsKey(CLOSE_BUTTON_TEXT)) {
                    val buttonText = bundle.getString(CLOSE_BUTTON_TEXT) ?: DEFAULT_VALUE_STRING
                    binding.dialogBlockingButton.setButtonText(buttonText)
                }
            }
        }

        binding.dialogBlockingButton.setOnClickListener {
            dismiss()
        }
    }
}
