/*
 * Shows a spending limit card. init inflates the layout, connects the more-info and change-card
 * labels to their callbacks, and sets the card's radius, elevation and margins from dimension
 * resources. setData then fills the progress bar and labels from a Data, and shows or hides the
 * card section and the action button. Both label callbacks are read when tapped, so they can be
 * set at any time.
 */
package ru.zenrolio.ui.views.items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.card.MaterialCardView
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewLimitPaymentsBinding
import ru.zenrolio.ui.extensions.setMargins
import ru.zenrolio.ui.extensions.setVisibleIf

class LimitPaymentsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
) : MaterialCardView(context, attrs, defStyleAttr) {
    private val binding: ViewLimitPaymentsBinding

    var onMoreInfoClicked: (() -> Unit)? = null
    var onChangeCardClicked: (() -> Unit)? = null

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    init {
        inflate(context, R.layout.view_limit_payments, this)
        binding = ViewLimitPaymentsBinding.bind(this)
        // The listener reads onMoreInfoClicked on each tap instead of capturing it, so a callback
        // assigned after construction still fires; limitLabel shows Data.moreText.
        val moreInfoClickListener = View.OnClickListener {
            onMoreInfoClicked?.invoke()
        }

        binding.limitLabel.setOnClickListener(moreInfoClickListener)
        val changeCardClickListener = View.OnClickListener {
            onChangeCardClicked?.invoke()
        }

        // amount shows Data.changeCardText, so tapping that text calls onChangeCardClicked.
        binding.amount.setOnClickListener(changeCardClickListener)
        layoutParams = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )
        setRadius(resources.getDimensionPixelSize(R.dimen.spacing_lux).toFloat())
        cardElevation = resources.getDimensionPixelSize(R.dimen.elevation).toFloat()

        setMargins(
            left = resources.getDimensionPixelSize(R.dimen.spacing_montana),
            end = resources.getDimensionPixelSize(R.dimen.spacing_montana),
            bottom = resources.getDimensionPixelSize(R.dimen.spacing_montana),
        )
    }

    data class Data(
        val limitTitle: String,
        val progress: Int,
        val progressMax: Int,

        val spentValue: String,
        val limitValue: String,

        val moreText: String,
        val changeCardText: String,

        val isCardSectionVisible: Boolean,

        val cardNumber: String,
        val cardSectionDescription: String,

        val actionButtonClickedCallback: RowCallback<*>?,
        val titleButton: String?
    )

    fun setData(data: Data) {
        with(binding) {
            usedLabel.text = data.limitTitle
            // max is set before progress because ProgressBar clamps progress to the current max.
            // With progressMax 200 and progress 150, setting progress first against the default
            // max of 100 would store 100.
            progress.max = data.progressMax
            progress.progress = data.progress
            limitCardSection.setVisibleIf(data.isCardSectionVisible)
            percentLabel.text = data.spentValue
            remainingLabel.text = context.getString(
                R.string.remaining_value,
                data.limitValue
            )
            value.text = data.cardNumber
            label.text = data.cardSectionDescription
            amount.text = data.changeCardText
            limitLabel.text = data.moreText
            // The callback inside actionButtonClickedCallback is cast to a no-argument function
            // when the button is tapped, so it must be of that type; a null callback makes the tap
            // do nothing.
            buttonRescoringIncrease.setOnClickListener { (data.actionButtonClickedCallback?.callback as (() -> Unit)?)?.invoke() }
            buttonRescoringIncrease.apply {
                val title = data.titleButton
                setButtonText(title ?: "")
                // A null titleButton hides the button and leaves its text empty.
                setVisibleIf(title != null)
            }
        }
    }
}
