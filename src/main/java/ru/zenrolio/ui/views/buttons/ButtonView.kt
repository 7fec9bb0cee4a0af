/*
 * A configurable button view that inflates its own layout and restyles it from a size code and a
 * color code. Both codes come either from XML attributes read in init or from a Data object passed
 * to setData. setData picks the background drawable, text appearance, progress indicator colors
 * and size, and the height the view measures to. The chosen height and color are kept in fields so
 * that onMeasure, onLayout and setEnabled can reuse them later. setProgress shows the indicator
 * and temporarily removes the label's left icon, and the label text survives state saving through
 * a Bundle.
 */
package ru.zenrolio.ui.views.buttons

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewButtonBinding
import ru.zenrolio.ui.extensions.setVisibleIf

/**
 * Кнопка.
 * @property binding binding объект для доступа к View.
 * @property height высота кнопки.
 * @property color цвет кнопки.
 */
public class ButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init only after the layout has been inflated into this view, so nothing that
     * runs before that point may touch it.
     */
    private val binding: ViewButtonBinding

    /**
     * Starts at the large height but is replaced by every setData call, including the one in init.
     * Inside this class the name refers to this field, not to the height View has after layout,
     * and onMeasure and onLayout rely on that.
     */
    private var height: Int = getDimension(R.dimen.button_height_large)

    /**
     * The last color code passed to setData, kept so setEnabled can recompute the label color
     * without the full Data. A null value goes to the else branch of applyLabelColor.
     */
    private var color: Int? = null

    /**
     * The left icon of the label while the progress indicator hides it.
     */
    private var hiddenIcon: Drawable? = null

    /**
     * Order matters: the layout must be inflated before binding is created, and the attributes are
     * read before setData so the first styling pass uses the XML values.
     */
    init {
        // Inflating with this view as the root attaches the layout's children and returns this
        // view, so these layout params belong to the button itself: full parent width and content
        // height.
        inflate(context, R.layout.view_button, this)
            .layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )

        binding = ViewButtonBinding.bind(this)

        // The typed array has to be released with recycle once the last attribute has been read,
        // which happens at the end of init.
        val constraintsType = context.theme.obtainStyledAttributes(
            attrs, R.styleable.ButtonView, 0, 0
        )
        // A missing text attribute becomes an empty label rather than null.
        val label = constraintsType.getString(R.styleable.ButtonView_text) ?: ""
        // The default 3 is EXTRA_LARGE, the same default that Data uses.
        val size = constraintsType.getInt(R.styleable.ButtonView_size, 3)
        // This local shadows the color field. The default 6 is SOLID_BLACK, matching Data, and the
        // field itself is set by setData below.
        val color = constraintsType.getInt(R.styleable.ButtonView_type, 6)

        // isEnabled is fixed to true and no icon is given, so a button built from XML starts
        // enabled and without a left icon.
        val data = Data(
            buttonText = label,
            isEnabled = true,
            color = color,
            size = size,
        )
        // Runs the same styling path used at runtime, which also sets the height field that
        // onMeasure needs.
        setData(data)

        // The indicator starts hidden whatever visibility the layout gives it. setProgress is the
        // only method here that shows it again.
        binding.progress.setVisibility(View.GONE)

        // Makes the whole button receive clicks and focus. setProgress later toggles clickability
        // while progress is visible.
        binding.root.apply {
            isClickable = true
            isFocusable = true
        }

        constraintsType.recycle()
    }

    /**
     * Layout targets are chosen purely by child index, so reordering the layout's children changes
     * which view is left-aligned and which is centered.
     */
    private val firstView: View?
        get() = if (childCount > 0) getChildAt(0) else null

    /**
     * Null when there are fewer than two children, and onLayout then skips the centering step.
     */
    private val secondView: View?
        get() = if (childCount > 1) getChildAt(1) else null


    /**
     * Returns integer pixels, so the values can be used directly in layout math and as the height
     * field.
     */
    private fun getDimension(dimenRes: Int) =
        context.resources.getDimensionPixelSize(dimenRes)

    /**
     * Loads through AppCompatResources, which resolves vector drawables on older platforms as
     * well. The result is nullable.
     */
    private fun getDrawable(drawableRes: Int) = AppCompatResources.getDrawable(context, drawableRes)


    /**
     * Sets the label color from the color code and an enabled flag. Every known code uses
     * onStaticWhite when disabled. When enabled, each code picks its own color, and SOLID_BLUE,
     * STROKED_BLUE, RED and SOLID_BLACK share onSystem. Any other code gets a color state list, so
     * the label then follows its own enabled state rather than the flag passed in. This must run
     * after setTextAppearance, because a text appearance can also set the text color and would
     * overwrite this one.
     */
    private fun applyLabelColor(color: Int?, enabled: Boolean) {
        val context = context
        // A null color falls into the else branch, like any code outside 0..7.
        when (color) {
            // Example: SOLID_BLUE gives onSystem when enabled and onStaticWhite when disabled.
            SOLID_BLUE -> binding.label.setTextColor(
                ContextCompat.getColor(context, if (enabled) R.color.onSystem else R.color.onStaticWhite)
            )
            TEXT_BLUE -> binding.label.setTextColor(
                ContextCompat.getColor(context, if (enabled) R.color.onSolidBlue else R.color.onStaticWhite)
            )

            STROKED_BLUE -> binding.label.setTextColor(
                ContextCompat.getColor(context, if (enabled) R.color.onSystem else R.color.onStaticWhite)
            )

            // MONO uses textExpansion, the same color setData gives the MONO progress indicator in
            // every size.
            MONO -> binding.label.setTextColor(
                ContextCompat.getColor(context, if (enabled) R.color.textExpansion else R.color.onStaticWhite)
            )

            // PLAIN and SOLID_PURPLE both use textDefault, matching their indicator color in
            // setData.
            PLAIN -> binding.label.setTextColor(
                ContextCompat.getColor(context, if (enabled) R.color.textDefault else R.color.onStaticWhite)
            )

            RED -> binding.label.setTextColor(
                ContextCompat.getColor(context, if (enabled) R.color.onSystem else R.color.onStaticWhite)
            )

            SOLID_BLACK -> binding.label.setTextColor(
                ContextCompat.getColor(context, if (enabled) R.color.onSystem else R.color.onStaticWhite)
            )

            SOLID_PURPLE -> binding.label.setTextColor(
                ContextCompat.getColor(context, if (enabled) R.color.textDefault else R.color.onStaticWhite)
            )

            else -> binding.label.setTextColor(
                ContextCompat.getColorStateList(context, R.color.text_state_button)
            )
        }
    }


    /**
     * Lets ConstraintLayout place all children first, then overrides the positions of the first
     * two children, using the height field instead of the height the view was laid out with.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The first child is pinned to the left edge, keeps its measured width and is centered
        // vertically within the height field. Example: height 48 and child height 20 give top 14
        // and bottom 24 + 10 = 34.
        firstView?.let { firstView ->
            val top = (height - (firstView.measuredHeight)) / 2
            // The bottom is built from two integer halves rather than top plus the measured
            // height. For odd sizes the placed height can therefore be one pixel less than
            // measured: height 49 and child height 21 give top 14 and bottom 34.
            val bottom = height / 2 + (firstView.measuredHeight) / 2
            firstView.layout(0, top, firstView.measuredWidth, bottom)
        }

        // The second child is centered on both axes. Horizontally it uses the view's actual width,
        // since no width field is declared here, and vertically it uses the height field. Example:
        // width 300 and child width 100 give left 100 and right 200.
        secondView?.let { secondView ->
            val left = (width - (secondView.measuredWidth)) / 2
            val top = (height - (secondView.measuredHeight)) / 2
            val right = (width + (secondView.measuredWidth)) / 2
            val bottom = height / 2 + (secondView.measuredHeight) / 2

            secondView.layout(left, top, right, bottom)
        }
    }

    /**
     * Measures the children through ConstraintLayout, then replaces the measured height with the
     * height field chosen by setData. A layout_height from XML or from layout params therefore
     * does not change the button's height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = widthMeasureSpec
        // Reads the field, not a measured value. The local only shadows it inside this method.
        val height = height
        setMeasuredDimension(width, height)
    }

    /**
     * Expects the Bundle that onSaveInstanceState writes: it reads the label text and hands the
     * nested parent state back to the superclass.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        state as Bundle
        // Only the text is part of the saved state. Style, size, enabled state and progress come
        // from init and from later setData or setProgress calls.
        binding.label.text = state.getString("text")
        // С API 33 используется типизированное чтение Parcelable.
        val parcelable = if (Build.VERSION.SDK_INT >= 33) {
            state.getParcelable("instanceState", Parcelable::class.java)
        } else {
            state.getParcelable("instanceState")
        }
        // The superclass must get back the state it saved itself, not the wrapping Bundle.
        super.onRestoreInstanceState(parcelable)
    }

    /**
     * Wraps the parent's state together with the label text under fixed keys.
     * onRestoreInstanceState reads the same key strings, so the two methods must stay in sync.
     */
    override fun onSaveInstanceState(): Parcelable {
        return Bundle().apply {
            putString("text", binding.label.text.toString())
            putParcelable("instanceState", super.onSaveInstanceState())
        }
    }

    /**
     * Changes only the label text. Unlike setData, it leaves the style, icon, height and stored
     * color untouched.
     */
    public fun setButtonText(text: String) {
        binding.label.text = text
    }


    /**
     * Restyles the whole button from one Data value. It stores the color code and sets the enabled
     * state, text and left icon, then branches on size and, within each size, on color. Each size
     * branch sets the height field, background, text appearance, indicator colors and indicator
     * size. applyLabelColor finishes by overriding the label color.
     */
    public fun setData(data: Data) = with(binding) {
        // Stored so that setEnabled can later recompute the label color with the same code.
        this@ButtonView.color = data.color

        // Only the root's enabled flag is set here. The label color for the disabled state comes
        // from applyLabelColor at the end.
        root.isEnabled = data.isEnabled

        label.text = data.buttonText

        // A null iconDrawable clears the left icon. A non-null one is loaded and given its
        // intrinsic bounds, and setProgress relies on those bounds when it re-attaches the same
        // drawable with setCompoundDrawables.
        label.setCompoundDrawablesWithIntrinsicBounds(
            data.iconDrawable?.run { getDrawable(this) },
            null,
            null,
            null
        )
        // The padding between icon and text is set on every call, even when there is no icon.
        label.compoundDrawablePadding = getDimension(R.dimen.spacing_xs_minus)

        val background = root
        val indicator = progress
        // Size codes outside 0..3 fall into the final else branch, which uses the large height and
        // the large backgrounds.
        when (data.size) {
            // SMALL uses the small backgrounds and the large indicator size.
            SMALL -> {
                height = getDimension(R.dimen.button_height_small)

                // In every size, color codes outside 0..7 land in the else branch and get the
                // green background.
                when (data.color) {
                    SOLID_BLUE -> {
                        background.background = getDrawable(R.drawable.bg_button_solid_blue_small)
                        label.setTextAppearance(R.style.Button_Small_White)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.controlHighlight))
                    }

                    // In SMALL, only TEXT_BLUE and SOLID_PURPLE set the extra icon, and it is
                    // visible only while the button is disabled. No other branch changes it, so
                    // its visibility and background stay as an earlier call left them.
                    TEXT_BLUE -> {
                        background.background = getDrawable(R.drawable.bg_button_text_blue_small)
                        label.setTextAppearance(R.style.Button_Small_Blue)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.onSolidBlueVariant))
                        icon.setVisibleIf(!data.isEnabled)
                        icon.background = getDrawable(R.drawable.ic_question_accented)
                    }

                    STROKED_BLUE -> {
                        background.background = getDrawable(R.drawable.bg_button_stroked_blue_small)
                        label.setTextAppearance(R.style.Button_Small_White)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.onSystem))
                    }

                    MONO -> {
                        background.background = getDrawable(R.drawable.bg_button_mono_small)
                        label.setTextAppearance(R.style.Button_Small_Mono)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.textExpansion))
                    }

                    PLAIN -> {
                        // PLAIN removes the background entirely in every size, leaving only the
                        // label and the indicator.
                        background.background = null
                        label.setTextAppearance(R.style.Button_Small_Blue)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.textDefault))
                    }

                    RED -> {
                        background.background = getDrawable(R.drawable.bg_button_red_small)
                        label.setTextAppearance(R.style.Button_Small_White)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.controlHighlight))
                    }

                    SOLID_BLACK -> {
                        background.background = getDrawable(R.drawable.bg_button_solid_black_small)
                        label.setTextAppearance(R.style.Button_Small_White)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.onSystem))
                    }

                    SOLID_PURPLE -> {
                        background.background = getDrawable(R.drawable.bg_button_solid_purple_small)
                        label.setTextAppearance(R.style.Button_Small_Purple)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.textDefault))
                        // The same disabled-only icon rule as TEXT_BLUE in this size.
                        icon.setVisibleIf(!data.isEnabled)
                        icon.background = getDrawable(R.drawable.ic_question_accented)
                    }

                    else -> {
                        background.background = getDrawable(R.drawable.bg_button_solid_green_small)
                        label.setTextAppearance(R.style.Button_Small_Green)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.onSystem))
                    }
                }
                // Applied after the color branch, so every color in this size shares the same
                // indicator size.
                indicator.indicatorSize = getDimension(R.dimen.progress_indicator_size_large)
            }

            // MEDIUM reuses the small backgrounds but has its own height and text appearances,
            // with the large indicator size.
            MEDIUM -> {
                height = getDimension(R.dimen.button_height_medium)

                when (data.color) {
                    SOLID_BLUE -> {
                        background.background = getDrawable(R.drawable.bg_button_solid_blue_small)
                        label.setTextAppearance(R.style.Button_Medium_Dark)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.controlHighlight))
                    }

                    TEXT_BLUE -> {
                        background.background = getDrawable(R.drawable.bg_button_text_blue_small)
                        label.setTextAppearance(R.style.Button_Medium_Blue)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.onSolidBlueVariant))
                    }

                    STROKED_BLUE -> {
                        background.background = getDrawable(R.drawable.bg_button_stroked_blue_small)
                        label.setTextAppearance(R.style.Button_Medium_White)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.onSystem))
                    }

                    MONO -> {
                        background.background = getDrawable(R.drawable.bg_button_mono_small)
                        label.setTextAppearance(R.style.Button_Medium_Mono)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.textExpansion))
                    }

                    PLAIN -> {
                        background.background = null
                        label.setTextAppearance(R.style.Button_Medium_Plain)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.textDefault))
                    }

                    RED -> {
                        background.background = getDrawable(R.drawable.bg_button_red_small)
                        label.setTextAppearance(R.style.Button_Medium_Dark)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.controlHighlight))
                    }

                    SOLID_BLACK -> {
                        background.background = getDrawable(R.drawable.bg_button_solid_black_small)
                        label.setTextAppearance(R.style.Button_Medium_Dark)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.onSystem))
                    }

                    SOLID_PURPLE -> {
                        background.background = getDrawable(R.drawable.bg_button_solid_purple_small)
                        label.setTextAppearance(R.style.Button_Medium_Plain)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.textDefault))
                    }

                    else -> {
                        background.background = getDrawable(R.drawable.bg_button_solid_green_small)
                        label.setTextAppearance(R.style.Button_Medium_Green)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.onSystem))
                    }
                }
                indicator.indicatorSize = getDimension(R.dimen.progress_indicator_size_large)
            }

            // BIG switches to the large backgrounds and the medium indicator size.
            BIG -> {
                height = getDimension(R.dimen.button_height_big)

                when (data.color) {
                    SOLID_BLUE -> {
                        background.background = getDrawable(R.drawable.bg_button_solid_blue_large)
                        label.setTextAppearance(R.style.Button_Medium_White)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.onSystem))
                    }

                    TEXT_BLUE -> {
                        background.background = getDrawable(R.drawable.bg_button_text_blue_large)
                        label.setTextAppearance(R.style.Button_Big_Blue)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.onSolidBlueVariant))
                    }

                    STROKED_BLUE -> {
                        background.background = getDrawable(R.drawable.bg_button_stroked_blue_large)
                        label.setTextAppearance(R.style.Button_Medium_White)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.onSystem))
                    }

                    MONO -> {
                        background.background = getDrawable(R.drawable.bg_button_mono_large)
                        label.setTextAppearance(R.style.Button_Medium_Mono)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.textExpansion))
                    }

                    PLAIN -> {
                        background.background = null
                        label.setTextAppearance(R.style.Button_Medium_Plain)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.textDefault))
                    }

                    RED -> {
                        background.background = getDrawable(R.drawable.bg_button_red_large)
                        label.setTextAppearance(R.style.Button_Medium_Dark)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.controlHighlight))
                    }

                    SOLID_BLACK -> {
                        background.background = getDrawable(R.drawable.bg_button_solid_black_large)
                        label.setTextAppearance(R.style.Button_Medium_Dark)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.onSystem))
                    }

                    SOLID_PURPLE -> {
                        background.background = getDrawable(R.drawable.bg_button_solid_purple_large)
                        label.setTextAppearance(R.style.Button_Big_Purple)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.textDefault))
                    }

                    else -> {
                        background.background = getDrawable(R.drawable.bg_button_solid_green_large)
                        label.setTextAppearance(R.style.Button_Big_Green)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.onSystem))
                    }
                }
                indicator.indicatorSize = getDimension(R.dimen.progress_indicator_size_medium)
            }

            // EXTRA_LARGE is the default size for both Data and XML. It also uses the large
            // backgrounds, with the extra-large indicator size.
            EXTRA_LARGE -> {
                height = getDimension(R.dimen.button_height_extra_large)

                when (data.color) {
                    SOLID_BLUE -> {
                        background.background = getDrawable(R.drawable.bg_button_solid_blue_large)
                        label.setTextAppearance(R.style.Button_Medium_White)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.onSystem))
                    }

                    TEXT_BLUE -> {
                        background.background = getDrawable(R.drawable.bg_button_text_blue_large)
                        label.setTextAppearance(R.style.Button_Medium_Blue)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.onSolidBlueVariant))
                    }

                    STROKED_BLUE -> {
                        background.background = getDrawable(R.drawable.bg_button_stroked_blue_large)
                        label.setTextAppearance(R.style.Button_Medium_White)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.onSystem))
                    }

                    MONO -> {
                        background.background = getDrawable(R.drawable.bg_button_mono_large)
                        label.setTextAppearance(R.style.Button_Medium_Mono)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.textExpansion))
                    }

                    PLAIN -> {
                        background.background = null
                        label.setTextAppearance(R.style.Button_Medium_Plain)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.textDefault))
                    }

                    RED -> {
                        background.background = getDrawable(R.drawable.bg_button_red_large)
                        label.setTextAppearance(R.style.Button_Medium_Dark)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.controlHighlight))
                    }

                    SOLID_BLACK -> {
                        background.background = getDrawable(R.drawable.bg_button_solid_black_large)
                        label.setTextAppearance(R.style.Button_Medium_White)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.onSystem))
                    }

                    SOLID_PURPLE -> {
                        background.background = getDrawable(R.drawable.bg_button_solid_purple_large)
                        label.setTextAppearance(R.style.Button_Medium_Plain)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.textDefault))
                    }

                    else -> {
                        background.background = getDrawable(R.drawable.bg_button_solid_green_large)
                        label.setTextAppearance(R.style.Button_Big_Green)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.onSystem))
                    }
                }
                indicator.indicatorSize = getDimension(R.dimen.progress_indicator_size_extra_large)
            }

            else -> {
                // The fallback for unknown size codes uses the large height, which matches the
                // initial value of the height field, along with the large backgrounds and the
                // large indicator size.
                height = getDimension(R.dimen.button_height_large)
                when (data.color) {
                    SOLID_BLUE -> {
                        background.background = getDrawable(R.drawable.bg_button_solid_blue_large)
                        label.setTextAppearance(R.style.Button_Small_White)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.onSystem))
                    }

                    TEXT_BLUE -> {
                        background.background = getDrawable(R.drawable.bg_button_text_blue_large)
                        label.setTextAppearance(R.style.Button_Big_Blue)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.onSolidBlueVariant))
                    }

                    STROKED_BLUE -> {
                        background.background = getDrawable(R.drawable.bg_button_stroked_blue_large)
                        label.setTextAppearance(R.style.Button_Medium_White)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.onSystem))
                    }

                    MONO -> {
                        background.background = getDrawable(R.drawable.bg_button_mono_large)
                        label.setTextAppearance(R.style.Button_Medium_Mono)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.textExpansion))
                    }

                    PLAIN -> {
                        background.background = null
                        label.setTextAppearance(R.style.Button_Medium_Plain)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.textDefault))
                    }

                    RED -> {
                        background.background = getDrawable(R.drawable.bg_button_red_large)
                        label.setTextAppearance(R.style.Button_Small_White)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.onSystem))
                    }

                    SOLID_BLACK -> {
                        background.background = getDrawable(R.drawable.bg_button_solid_black_large)
                        label.setTextAppearance(R.style.Button_Small_White)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.onSystem))
                    }

                    SOLID_PURPLE -> {
                        background.background = getDrawable(R.drawable.bg_button_solid_purple_large)
                        label.setTextAppearance(R.style.Button_Big_Purple)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.textDefault))
                    }

                    else -> {
                        background.background = getDrawable(R.drawable.bg_button_solid_green_large)
                        label.setTextAppearance(R.style.Button_Large_Green)
                        indicator.trackColor = ContextCompat.getColor(context, R.color.controlHighlight)
                        indicator.setIndicatorColor(ContextCompat.getColor(context, R.color.onSystem))
                    }
                }
                indicator.indicatorSize = getDimension(R.dimen.progress_indicator_size_large)
            }
        }
        // Runs after the size branches so the text appearance chosen there cannot overwrite the
        // label color. It uses the same color code and enabled flag that were passed in.
        applyLabelColor(data.color, data.isEnabled)
    }


    /**
     * Propagates the flag and recomputes the label color from the stored color code. Disabling the
     * button therefore turns the label onStaticWhite for any known color code.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Only direct children are updated, so views nested deeper keep their own enabled state.
        children.forEach { view: View -> view.isEnabled = enabled }
        applyLabelColor(color, enabled)
    }


    /**
     * Shows or hides the indicator, blocks clicks while it is shown, and keeps the label's left
     * icon in hiddenIcon until progress is hidden again.
     */
    public fun setProgress(progressVisible: Boolean) {
        val indicator = binding.progress
        indicator.setVisibleIf(progressVisible)
        // Clickability follows the indicator: visible progress makes the button unclickable, and
        // hiding progress makes it clickable again.
        isClickable = !progressVisible
        val drawables = binding.label.compoundDrawables

        // Takes the current left drawable, or hiddenIcon when the left slot is empty. Trace: with
        // an icon, setProgress(true) clears the slot and stores the icon. setProgress(false) then
        // finds the slot empty, picks hiddenIcon, puts it back and clears hiddenIcon. Calling
        // setProgress(true) twice keeps the stored icon, because the second call falls back to
        // hiddenIcon.
        val drawable = try {
                drawables[0]
        } catch (e: IndexOutOfBoundsException) {
            null
        } ?: hiddenIcon
        // Пока виден прогресс, иконка слева от текста скрыта.
        binding.label.setCompoundDrawables(
            drawable?.run {
                if (progressVisible) null else this
            }, null, null, null
        )
        // Set only while progress is shown and cleared on every hide, so after hiding it never
        // holds an icon.
        hiddenIcon = if (progressVisible) drawable else null
    }

    /**
     * The input for setData. color and size take the companion codes, with defaults SOLID_BLACK
     * and EXTRA_LARGE, the same as the XML defaults. iconDrawable is a drawable resource id for
     * the label's left icon, and null removes any icon.
     */
    public data class Data(
        val buttonText: String,
        val isEnabled: Boolean = true,
        val color: Int = SOLID_BLACK,
        val size: Int = EXTRA_LARGE,
        val iconDrawable: Int? = null
    )

    /**
     * The size codes are private, so code outside this class can pass a size only as a raw Int,
     * while the color codes are public. The two ranges overlap numerically (0..3 and 0..7), so a
     * size and a color with the same number mean different things.
     */
    public companion object {
        /**
         * Matched by setData. Any other value falls back to the large size.
         */
        private const val SMALL = 0
        private const val MEDIUM = 1
        private const val BIG = 2
        private const val EXTRA_LARGE = 3

        /** Кнопка Solid Blue. */
        public const val SOLID_BLUE = 0

        /** Кнопка Text Blue. */
        public const val TEXT_BLUE = 1

        /** Кнопка Stroked Blue. */
        public const val STROKED_BLUE = 2

        /** Кнопка Mono. */
        public const val MONO = 3

        /** Кнопка Plain. */
        public const val PLAIN = 4

        /** Кнопка Red. */
        public const val RED = 5

        /** Кнопка Solid Black. */
        public const val SOLID_BLACK = 6

        /** Кнопка Solid Purple. */
        public const val SOLID_PURPLE = 7

    }
}
