/*
 * Circle result view that stacks a background drawable under a foreground icon, each chosen
 * through an enum that holds its drawable resource. Callers pick one Background and one
 * ContentIcon in Data and pass it to setData, which only swaps the two images.
 */
package ru.zenrolio.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewResultCircleBinding

class ResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Public, which exposes the inflated child views to other code; it is bound once when the view
     * is constructed.
     */
    val binding: ViewResultCircleBinding = ViewResultCircleBinding.bind(
        inflate(context, R.layout.view_result_circle, this),
    )

    /**
     * Each constant carries the drawable id that setData applies, so a new option needs only a new
     * constant.
     */
    enum class Background(val drawableResource: Int) {
        BLUE(R.drawable.bg_result_blue),
        GREEN(R.drawable.bg_result_green),
        ORANGE(R.drawable.bg_result_orange),
        RED(R.drawable.bg_result_red),
        WHITE(R.drawable.bg_result_white),
    }

    /**
     * The icon is drawn over the chosen Background, so any icon can be paired with any background
     * color.
     */
    enum class ContentIcon(val drawableResource: Int) {
        CARD(R.drawable.ic_result_card),
        HALVA(R.drawable.ic_result_halva),
        ORDER(R.drawable.ic_result_order),
        SCORING(R.drawable.ic_result_scoring),
        MONEY(R.drawable.ic_result_money),
        ERROR(R.drawable.ic_result_error),
        IN_PROGRESS(R.drawable.ic_result_in_progress),
        SEARCH(R.drawable.ic_result_search),
        BLOCKED(R.drawable.ic_result_blocked),
        APPROVED(R.drawable.ic_result_approved),
        PLAIT(R.drawable.ic_result_plait),
    }

    data class Data(
        val background: Background,
        val contentIcon: ContentIcon,
    )

    fun setData(data: Data) {
        binding.background.setImageResource(data.background.drawableResource)
        binding.icon.setImageResource(data.contentIcon.drawableResource)
    }
}
