package ru.zenrolio.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ru.zenrolio.ui.databinding.ViewResultCircleBinding

class ResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: ViewResultCircleBinding = ViewResultCircleBinding.bind(
        inflate(context, 2131558739, this),
    )

    /**
     * Each constant carries the drawable used behind the icon. setData passes drawableResource
     * straight to setImageResource.
     */
    enum class Background(val drawableResource: Int) {
        BLUE(2131231410),
        GREEN(2131231411),
        ORANGE(2131231412),
        RED(2131231413),
        WHITE(2131231414),
    }

    /**
     * Each constant maps to exactly one drawable for the central icon.
     */
    enum class ContentIcon(val drawableResource: Int) {
        CARD(2131231303),
        HALVA(2131231373),
        ORDER(2131231386),
        SCORING(2131231388),
        MONEY(2131231333),
        ERROR(2131231387),
        IN_PROGRESS(2131231320),
        SEARCH(2131231331),
        BLOCKED(2131231378),
        APPROVED(2131231384),
        PLAIT(2131231363),
    }

    data class Data(
        val background: Background,
        val contentIcon: ContentIcon,
    )

    /**
     * Both images are replaced on every call. Neither field is nullable, so no image is ever
     * cleared or hidden here.
     */
    fun setData(data: Data) {
        binding.background.setImageResource(data.background.drawableResource)
        binding.icon.setImageResource(data.contentIcon.drawableResource)
    }
}
