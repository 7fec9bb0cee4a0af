/*
 * Shows a subscription's payment progress: a status label and colour scheme chosen by whether it
 * is cancelled, a payments-count title, and a progress bar filled from two ruble amount strings.
 * The view inflates its layout into itself and binds to it once. setData then fills every child
 * from one Data value and can be called again to refresh it. Amount strings that can't be parsed
 * drive the bar as 0 but still appear as text at its ends.
 */
package ru.zenrolio.ui.views.layouts

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.zenrolio.text.core.extensions.parseRubles
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewProgressPaymentBinding

class ProgressBarPaymentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.view_progress_payment, this)
    }

    /**
     * Property initializers and init blocks run in declaration order, so the layout is already
     * inflated here; moving this above the init block would bind to an empty view.
     */
    val binding = ViewProgressPaymentBinding.bind(this)

    @SuppressLint
    @RequiresApi(Build.VERSION_CODES.O)
    fun setData(data: Data) = with(data) {
        val currentSum = currentSumPayment
        val resultSum = resultSumPayment

        with(binding) {
            if (statusIsCancelled) {
                tvStatus.text = root.context.getString(R.string.subscription_payment_status)
                progressBar.setIndicatorColor(
                    ContextCompat.getColor(
                        context, R.color.orange_attention
                    )
                )
                progressBar.setTrackColor(
                    ContextCompat.getColor(
                        context, R.color.indicator_track_bg_stop
                    )
                )
            } else {
                tvStatus.text = root.context.getString(R.string.subscription_payment_active)
                progressBar.setIndicatorColor(
                    ContextCompat.getColor(
                        context, R.color.violet_main_active
                    )
                )
                progressBar.setTrackColor(
                    ContextCompat.getColor(
                        context, R.color.indicator_track_bg
                    )
                )
            }
            title.text =
                root.context.getString(R.string.subscription_details_num_of_payments, data.numberOfPayment, data.amountPayments)
            progressBar.min = 0
            // A null or throwing parse gives 0. max is set before progress so the new progress is
            // clamped against the new range, and with max 0 the bar stays empty.
            progressBar.max = try {
                resultSum.parseRubles() ?: 0
            } catch (e: Exception) {
                0
            }
            progressBar.progress = try {
                currentSum.parseRubles() ?: 0
            } catch (e: Exception) {
                0
            }
            startProgress.text = currentSum
            endProgress.text = resultSum
        }
    }

    data class Data(
        val currentSumPayment: String,
        val resultSumPayment: String,
        val numberOfPayment: String,
        val amountPayments: String,
        val statusIsCancelled: Boolean,
    )

    companion object {

    }

}
