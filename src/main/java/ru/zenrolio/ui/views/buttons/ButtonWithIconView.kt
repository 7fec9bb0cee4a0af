/*
 * Renders a clickable text label with an optional icon on its left or right side and forwards
 * clicks to a callback. The host configures it through setData, which sets the text, optional text
 * style, which icon slot is shown, and the click callback in one call. The constructor inflates
 * the layout, sets wrap-content size and installs a click listener that reads the callback field
 * at click time, so a later setData changes what a click runs. Saved state is a Bundle that nests
 * the ConstraintLayout state beside the label text.
 */
package ru.zenrolio.ui.views.buttons

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewButtonWithIconBinding

class ButtonWithIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewButtonWithIconBinding.bind(
        inflate(context, R.layout.view_button_with_icon, this),
    )
    /**
     * Stays null until setData is called, so clicks before that do nothing.
     */
    private var onButtonClicked: (() -> Unit)? = null

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
        )

        isClickable = true
        // The lambda reads the field on each click rather than capturing the callback, so
        // replacing it through setData needs no new listener.
        setOnClickListener { onButtonClicked?.invoke() }
    }

    fun setData(data: Data) {
        binding.text.text = data.textButton
        // A null styleId keeps whatever text appearance the label already has.
        data.styleId?.let {
            binding.text.setTextAppearance(it)
        }

        val leftIcon = binding.leftIconForButtonWithIcon
        val rightIcon = binding.rightIconForButtonWithIcon

        // Exactly one branch runs, and the icons it hides use GONE so they take no space; for
        // example LEFT shows the left icon, hides the right one and loads iconDrawableId into the
        // left icon's background.
        when (data.iconPosition) {
            IconPosition.LEFT -> {
                leftIcon.visibility = View.VISIBLE
                rightIcon.visibility = View.GONE
                leftIcon.background = AppCompatResources.getDrawable(context, data.iconDrawableId)
            }
            IconPosition.RIGHT -> {
                rightIcon.visibility = View.VISIBLE
                leftIcon.visibility = View.GONE
                rightIcon.background = AppCompatResources.getDrawable(context, data.iconDrawableId)
            }
            // The drawable id is ignored here, so NONE needs no iconDrawableId.
            IconPosition.NONE -> {
                rightIcon.visibility = View.GONE
                leftIcon.visibility = View.GONE
            }
        }

        // Stored last and read by the click listener installed in init.
        onButtonClicked = data.onButtonClicked
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val bundle = state as Bundle
        // Puts back the label text written by onSaveInstanceState under the same key.
        binding.text.text = bundle.getString(ARG_BUNDLE_TEXT)
        bundle.getString(ARG_BUNDLE_LEFT_ICON)?.let { leftIcon ->
            binding.leftIconForButtonWithIcon.background.setLayoutDirection(leftIcon.toInt())
        }
        bundle.getString(ARG_BUNDLE_RIGHT_ICON)?.let { rightIcon ->
            binding.rightIconForButtonWithIcon.background.setLayoutDirection(rightIcon.toInt())
        }

        // The typed getParcelable overload is only available from API 33
        super.onRestoreInstanceState(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(ARG_BUNDLE_INSTANCE_STATE, Parcelable::class.java)
            } else {
                bundle.getParcelable<Parcelable>(ARG_BUNDLE_INSTANCE_STATE)
            },
        )
    }

    override fun onSaveInstanceState(): Parcelable? {
        // The parent state is nested under its own key so onRestoreInstanceState can hand it back
        // to super unchanged.
        return Bundle().apply {
            putString(ARG_BUNDLE_TEXT, binding.text.text.toString())

            putParcelable(ARG_BUNDLE_INSTANCE_STATE, super.onSaveInstanceState())
        }
    }

    /**
     * Full configuration for one setData call; only textButton is required, and defaults give no
     * style, no icon and an empty click action.
     */
    data class Data(
        val textButton: String,
        val styleId: Int? = null,
        @DrawableRes val iconDrawableId: Int = 0,
        val iconPosition: IconPosition = IconPosition.NONE,
        val onButtonClicked: () -> Unit = {},
    )

    enum class IconPosition {
        LEFT, RIGHT, NONE
    }

    companion object {
        const val DEFAULT_VALUE = 0
        private const val ARG_BUNDLE_TEXT = "text"
        private const val ARG_BUNDLE_LEFT_ICON = "left_icon"
        private const val ARG_BUNDLE_RIGHT_ICON = "right_icon"
        private const val ARG_BUNDLE_INSTANCE_STATE = "instanceState"
    }
}
