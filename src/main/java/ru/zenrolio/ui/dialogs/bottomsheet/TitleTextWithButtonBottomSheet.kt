/*
 * Shows a bottom sheet with an optional logo, a title, a description with an optional highlighted
 * trailing sign, and two buttons. All of this is driven by a parcelable args object read from the
 * arguments bundle. onViewCreated fills the views from args. Each button publishes a fragment
 * result on the parent fragment manager under args.requestKeyForResultListener, carrying a
 * RequestKeyBottomSheet name under STATUS, and then dismisses.
 */
package ru.zenrolio.ui.dialogs.bottomsheet

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.BottomSheetTitleDescriptionWithButtonBinding
import ru.zenrolio.ui.dialogs.BaseBottomSheetDialogFragment
import ru.zenrolio.ui.extensions.setMargins
import ru.zenrolio.ui.extensions.setVisibleIf
import ru.zenrolio.ui.views.buttons.ButtonView

class TitleTextWithButtonBottomSheet : BaseBottomSheetDialogFragment() {

    companion object {
        private const val ARGUMENTS = "arguments"
        /**
         * Public so that listeners can read the status value from the result bundle.
         */
        const val STATUS = "status"

        /**
         * A null requestKey yields a bundle whose STATUS entry is null.
         */
        fun getResultBundle(requestKey: String?) = bundleOf(
            STATUS to requestKey
        )
    }

    /**
     * Resolved on first access, which happens in onViewCreated. A value of another class throws
     * the explicit ClassCastException; a missing value fails at the final cast to the non-null
     * type.
     */
    internal val args: TitleTextWithButtonBottomSheetArgs by lazy {
        val value = arguments?.get(ARGUMENTS)
        if (value != null && value !is TitleTextWithButtonBottomSheetArgs) {
            throw ClassCastException("Property for arguments has different class type")
        }
        value as TitleTextWithButtonBottomSheetArgs
    }

    private val binding by viewBinding(BottomSheetTitleDescriptionWithButtonBinding::bind)

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_title_description_with_button, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            imageLogo.setVisibleIf(args.visibleLogo)

            // The top margin depends on whether the logo is shown and comes from one of two
            // dimension resources.
            bottomSheetTitle.setMargins(
                top = if (args.visibleLogo) {
                    resources.getDimensionPixelSize(R.dimen.bottom_sheet_title_margin_with_logo)
                } else {
                    resources.getDimensionPixelSize(R.dimen.bottom_sheet_title_margin_without_logo)
                }
            )

            bottomSheetTitle.text = args.title

            // Without a custom style id, the default description appearance is applied.
            dialogBottomSheetDescription.setTextAppearance(
                args.styleDescriptionId ?: R.style.BottomSheet_Description
            )

            // The sign is appended after a space and is both coloured and bolded. Example:
            // description "Pay now" and sign "123" give "Pay now 123"; indexOf finds the sign at
            // 8, so the spans cover 8 to 11.
            if (args.descriptionSign != null) {
                val description = "${args.description} ${args.descriptionSign}"
                val spannable = SpannableString(description)
                val startIndex = description.indexOf(args.descriptionSign.toString())
                val endIndex = startIndex + args.descriptionSign.toString().length
                spannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(requireContext(), R.color.bottom_sheet_sign_highlight)
                    ),
                    startIndex, endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Line height is overridden only on the spanned path; the plain path keeps the
                // height from the text appearance.
                dialogBottomSheetDescription.lineHeight =
                    resources.getDimensionPixelSize(R.dimen.bottom_sheet_description_line_height)
                dialogBottomSheetDescription.text = spannable
            } else {
                dialogBottomSheetDescription.text = args.description
            }

            // The confirm label comes from buttonText; the close button's label is not set here.
            dialogBottomSheetConfirmActionButton.setData(
                ButtonView.Data(buttonText = args.buttonText.toString())
            )

            dialogBottomSheetConfirmActionButton.setOnClickListener {
                // Both buttons report through the same request key; listeners tell them apart by
                // the status value only. Either button closes the sheet.
                parentFragmentManager.setFragmentResult(
                    args.requestKeyForResultListener,
                    getResultBundle(RequestKeyBottomSheet.NAVIGATE_TO_CALLING.name)
                )
                dismiss()
            }

            dialogBottomSheetCloseActionButton.setOnClickListener {
                parentFragmentManager.setFragmentResult(
                    args.requestKeyForResultListener,
                    getResultBundle(RequestKeyBottomSheet.CLOSE_BOTTOMSHEET.name)
                )
                dismiss()
            }
        }
    }
}
