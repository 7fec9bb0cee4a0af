/*
 * Shows a single message in a full-width block with outer margins taken from resources. init
 * inflates and binds the layout and applies default margins. setData replaces the text and passes
 * the style and margins from Data, so a later call can change both.
 */
package ru.zenrolio.ui.views.items

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.parcelize.Parcelize
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewNoSubscriptionsAvailableBinding
import ru.zenrolio.ui.extensions.setMargins

class NoSubscriptionsAvailableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewNoSubscriptionsAvailableBinding

    init {
        inflate(context, R.layout.view_no_subscriptions_available, this)

        binding = ViewNoSubscriptionsAvailableBinding.bind(this)

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // The dp_14 and dp_80 dimensions are the starting margins until setData passes its own
        // values by name.
        setMargins(
            resources.getDimensionPixelSize(R.dimen.dp_14),
            resources.getDimensionPixelSize(R.dimen.dp_80)
        )
    }

    fun setData(data: Data) {
        binding.textView.text = data.text
        // setTextAppearance runs only when styleResId is non-null, and it is applied after the
        // text is set.
        data.styleResId?.let(binding.textView::setTextAppearance)
        setMargins(horizontal = data.marginHorizontal, vertical = data.marginVertical)
    }

    /**
     * Parcelable so it can be saved in a Bundle; an unset style or margin is written as null and
     * keeps the current one.
     */
    @Parcelize
    class Data(
        val text: String,
        val styleResId: Int?,
        val marginHorizontal: Int?,
        val marginVertical: Int?
    ) : Parcelable
}
