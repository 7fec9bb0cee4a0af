/*
 * Shows a flat, rounded card with a title, a description and an image that Coil loads from a
 * string. init inflates and binds the layout and styles the card. setData fills the texts, starts
 * the image load and applies the optional top, bottom and horizontal margins.
 */
package ru.zenrolio.ui.views.items

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import coil.load
import com.google.android.material.card.MaterialCardView
import kotlinx.parcelize.Parcelize
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewPartsForShopsBinding
import ru.zenrolio.ui.extensions.setMargins

class PartsForShopsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    private val binding: ViewPartsForShopsBinding

    init {
        inflate(context, R.layout.view_parts_for_shops, this)

        binding = ViewPartsForShopsBinding.bind(this)

        // MaterialCardView is a FrameLayout, hence FrameLayout.LayoutParams.
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        radius = resources.getDimensionPixelSize(R.dimen.dp_8).toFloat()
        // Zero elevation leaves the card without a shadow, so only the dp_8 corner radius and the
        // background colour mark its edge.
        cardElevation = 0F
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.card_background))
    }

    fun setData(data: Data) {
        binding.firstText.text = data.title
        binding.secondText.text = data.descriptions
        // Coil loads asynchronously, so the image may appear after setData returns.
        binding.image.load(data.icon)
        setMargins(top = data.topMargin, bottom = data.bottomMargin, horizontal = data.horizontalMargin)
    }

    /**
     * Parcelable so it can be saved in a Bundle. The icon is a string (an image address) rather
     * than a resource id, and each of the three margins may be null.
     */
    @Parcelize
    class Data(
        val title: String,
        val descriptions: String,
        val icon: String,
        val topMargin: Int?,
        val bottomMargin: Int?,
        val horizontalMargin: Int?
    ) : Parcelable
}
