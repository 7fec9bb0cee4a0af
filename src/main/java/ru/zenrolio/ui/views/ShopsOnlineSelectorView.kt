/*
 * Two-tab selector in which the first section stands for the offline tab, the second for the
 * online tab, and a third section serves as the indicator. setData fills the labels, breaks
 * hyphenated labels that wrap, and posts the default selection. A tap activates the tapped section
 * and then reports its tab through tabSelectedCallback. The two section animation listeners
 * disable and re-enable sections through the exposed binding, and alignIndicator fits the
 * indicator to a given frame.
 */
package ru.zenrolio.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewShopsOnlineSelectorBinding

class ShopsOnlineSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @JvmField
    val binding: ViewShopsOnlineSelectorBinding = ViewShopsOnlineSelectorBinding.bind(
        inflate(context, R.layout.view_shops_online_selector, this),
    )

    enum class Tab {
        ONLINE,
        OFFLINE
    }

    init {
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )

        // These flags mark the labels; selection changes later activate the sections, not these
        // text views.
        binding.textSelectorOnline.isActivated = true
        binding.textSelectorOffline.isActivated = false

        // The selection is posted, so when the callback runs right after, the sections still show
        // the previous state.
        binding.secondSection.setOnClickListener {
            setTabSelectionWithoutAnimation(Tab.ONLINE)
            tabSelectedCallback?.invoke(Tab.ONLINE)
        }

        binding.firstSection.setOnClickListener {
            setTabSelectionWithoutAnimation(Tab.OFFLINE)
            tabSelectedCallback?.invoke(Tab.OFFLINE)
        }
    }

    /**
     * Null by default, so taps only change the visual state until a listener is assigned.
     */
    var tabSelectedCallback: ((Tab) -> Unit)? = null

    fun setData(data: Data) {
        binding.textSelectorOffline.text = data.textOffline
        binding.textSelectorOnline.text = data.textOnline

        wrapHyphenatedText(binding.textSelectorOffline)
        wrapHyphenatedText(binding.textSelectorOnline)

        // The default tab is applied on each setData call, overriding any tab the user tapped
        // earlier.
        setTabSelectionWithoutAnimation(data.defaultSelectedTab)
    }

    private fun setTabSelectionWithoutAnimation(tab: Tab) {
        // Posting defers the change to the view's message queue, so it runs after the current
        // work. Repeated calls run in call order, and the last one wins.
        post {
            when (tab) {
                Tab.OFFLINE -> {
                    binding.firstSection.isActivated = true
                    binding.secondSection.isActivated = false
                }

                Tab.ONLINE -> {
                    binding.firstSection.isActivated = false
                    binding.secondSection.isActivated = true
                }
            }
        }
    }

    /**
     * Fits the indicator to the given frame, taking its x as the translation, its width, and the
     * taller of the two label heights. For example, labels 40 and 56 px high give an indicator 56
     * px high.
     */
    fun alignIndicator(layout: FrameLayout) {
        binding.thirdSection.requestLayout()

        val heightSmall = binding.textSelectorOnline.height
        val heightLarge = binding.textSelectorOffline.height

        binding.thirdSection.apply {
            translationX = layout.x
            layoutParams.width = layout.width
            layoutParams.height = maxOf(heightSmall, heightLarge)
        }
    }

    data class Data(
        val textOffline: String,
        val textOnline: String,
        val defaultSelectedTab: Tab,
        val tabSelectedClickedCallback: RowCallback<*>?,
    )

    companion object {
        private const val ZERO = 0

        // Puts a line break after each hyphen when the measured text takes more than one line.
        fun wrapHyphenatedText(view: TextView) {
            // With zero width, as before layout, the text is measured unconstrained and stays on
            // one line unless it already holds breaks. Once the view has a width, that width
            // forces the real wrapping.
            val maxWidth = View.MeasureSpec.makeMeasureSpec(
                view.width,
                if (view.width > ZERO) View.MeasureSpec.EXACTLY else View.MeasureSpec.UNSPECIFIED,
            )
            val heightSpec = View.MeasureSpec.makeMeasureSpec(
                ZERO,
                View.MeasureSpec.AT_MOST,
            )
            view.measure(maxWidth, heightSpec)

            // For example, a label "pick-up point" that wraps to two lines becomes "pick-" and "up
            // point", with a newline after every hyphen.
            if (view.lineCount > 1) {
                val modifiedText = view.text.toString().replace("-", "-\n")
                view.text = modifiedText
            }
        }
    }
}
