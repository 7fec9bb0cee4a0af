/*
 * A ConstraintLayout inflates a title, sum and tail-sum layout into itself and fills it from a
 * Data value. At construction it takes full width and content height, and gets padding from
 * dimension resources. setData then sets the three texts, any given text appearances and a
 * background drawable. It can be called again; a style passed as null keeps whatever appearance
 * the view already has.
 */
package ru.zenrolio.ui.views.layouts

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewTittleAndTextInOvalBinding

class CardTitleWthTextInOval @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with this view as parent and attached to it, so bind receives this
     * view and the bound children live inside it.
     */
    val binding: ViewTittleAndTextInOvalBinding = ViewTittleAndTextInOvalBinding.bind(
        inflate(context, R.layout.view_tittle_and_text_in_oval, this)
    )

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Left and right padding both come from plaitMarginStartSecond, and top and bottom both
        // come from plaitMarginTopFirst.
        setPadding(
            resources.getDimensionPixelSize(
                R.dimen.plaitMarginStartSecond
            ),
            resources.getDimensionPixelSize(
                R.dimen.plaitMarginTopFirst
            ),
            resources.getDimensionPixelSize(
                R.dimen.plaitMarginStartSecond
            ),
            resources.getDimensionPixelSize(
                R.dimen.plaitMarginTopFirst
            ),
        )
    }

    fun setData(data: Data) {
        with(binding) {
            title.text = data.title
            // A null style skips setTextAppearance, so a style applied by an earlier call stays in
            // effect.
            data.styleForTitle?.let {
                title.setTextAppearance(it)
            }

            textSum.text = data.textSum
            data.styleForText?.let {
                textSum.setTextAppearance(it)
            }

            textTailSum.apply {
                // An empty tail is turned into null, so the text is cleared rather than set to an
                // empty string; the default Data value "" takes this path.
                text = data.textTailSum.ifEmpty { null }

                if (data.styleForTextTail != null) {
                    setTextAppearance(data.styleForTextTail)
                }
            }
        }

        // When no background id is given, shape_oval_gray is used; the drawable is looked up again
        // on every call.
        val background = ContextCompat.getDrawable(
            context, data.background ?: R.drawable.shape_oval_gray
        )

        setBackground(background)
    }

    data class Data(
        val title: CharSequence,
        val textSum: CharSequence,
        val textTailSum: String = "",
        @StyleRes val styleForTitle: Int? = null,
        @StyleRes val styleForText: Int? = null,
        @StyleRes val styleForTextTail: Int? = null,
        @DrawableRes val background: Int? = null,
    )
}
