/*
 * Shows one operation row: a status icon, a title, a date, an amount styled by operation type, an
 * optional payment type and an optional second icon bitmap. setData is the single entry point. It
 * first resolves the icon and the amount's text appearance from the two enums, then fills the
 * bound text views. Each call overwrites the text, style and icon visibility, but a null bitmap
 * leaves the previous second icon in place.
 */
package ru.zenrolio.ui.views

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewOperationStatusBinding
import ru.zenrolio.ui.extensions.setVisibleIf

class OperationStatusView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding: ViewOperationStatusBinding =
        ViewOperationStatusBinding.bind(inflate(context, R.layout.view_operation_status, this))

    init {
        if (attributeSet == null) {
            layoutParams =
                LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
        }
    }

    /**
     * Maps each operation type to a text appearance for firstText, which holds the amount. The
     * when is exhaustive, so adding a TypeOperation constant requires a style here.
     */
    private fun setAmountTextStyle(type: TypeOperation) {
        val style = when (type) {
            TypeOperation.REFUND -> R.style.OperationStatus_Refund
            TypeOperation.CANCELED -> R.style.OperationStatus_Canceled
            TypeOperation.COMPLETED -> R.style.OperationStatus_Completed
        }

        with(binding) {
            firstText.setTextAppearance(style)
        }
    }

    /**
     * NONE maps to no drawable. That hides the icon and skips setting an image, so the previous
     * image stays on the view but is not shown.
     */
    private fun setStatus(status: Status) {
        val iconRes = when (status) {
            Status.ENTERED -> R.drawable.ic_operation_entered
            Status.CANCELED -> R.drawable.ic_operation_canceled
            Status.WAITED -> R.drawable.ic_operation_waited
            Status.NONE -> null
        }

        with(binding) {
            icon.setVisibleIf(iconRes != null)

            iconRes?.let { binding.icon.setImageResource(it) }
        }
    }

    fun setData(data: Data) {
        setStatus(data.status)
        setAmountTextStyle(data.type)

        with(binding) {
            title.text = data.title
            secondText.text = data.date
            firstText.text = data.amount

            paymentType.text = data.paymentType
            // The text is assigned even when null. Visibility then hides the view for null, empty
            // or whitespace-only payment types.
            paymentType.setVisibleIf(!data.paymentType.isNullOrBlank())

            data.sbpBitmap?.let {
                secondIcon.setImageBitmap(it)
            }
        }
    }

    data class Data(
        val status: Status,
        val type: TypeOperation,
        val title: String,
        val date: String,
        val amount: String,
        val paymentType: String?,
        val sbpBitmap: Bitmap?,
    )

    enum class Status {
        ENTERED,
        CANCELED,
        WAITED,
        NONE,
    }

    enum class TypeOperation {
        REFUND,
        CANCELED,
        COMPLETED,
    }
}
