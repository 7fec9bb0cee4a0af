package ru.zenrolio.ui.extensions

import android.app.Activity
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.content.res.AppCompatResources

/**
 * A null side keeps its current padding; start/end follow the layout direction.
 */
fun View.setPaddings(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null,
    start: Int? = null,
    end: Int? = null,
) {
    setPadding(
        left ?: paddingLeft,
        top ?: paddingTop,
        right ?: paddingRight,
        bottom ?: paddingBottom
    )
    if (start != null || end != null) {
        setPaddingRelative(start ?: paddingStart, paddingTop, end ?: paddingEnd, paddingBottom)
    }
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

infix fun View.setVisibleIf(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.setVisibleOrInvisible(isVisible: Boolean) {
    // INVISIBLE hides the view but keeps its layout space, unlike setVisibleIf.
    visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

/**
 * Sides default to the horizontal or vertical value (start/end follow the layout direction); null
 * keeps the current margin. Throws if
 * layoutParams is missing or is not margin params.
 */
fun View.setMargins(
    horizontal: Int? = null,
    vertical: Int? = null,
    left: Int? = horizontal,
    top: Int? = vertical,
    right: Int? = horizontal,
    bottom: Int? = vertical,
    start: Int? = null,
    end: Int? = null,
) {
    val p = layoutParams as ViewGroup.MarginLayoutParams
    p.setMargins(
        left ?: p.leftMargin,
        top ?: p.topMargin,
        right ?: p.rightMargin,
        bottom ?: p.bottomMargin
    )
    start?.let { p.marginStart = it }
    end?.let { p.marginEnd = it }
    // Margins are changed in place, so a new layout pass is requested explicitly.
    requestLayout()
}

fun View.setSelectableForeground() {
    val outValue = TypedValue()
    if (context.theme != null && context.theme.resolveAttribute(
            android.R.attr.selectableItemBackground,
            outValue,
            true
        )
    ) {
        foreground = AppCompatResources.getDrawable(context, outValue.resourceId)
    }
}

fun View.showKeyboard() {
    val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(this, 0)
}

/**
 * The first value pads every side; a named side overrides it, and a null side keeps its current
 * padding. left/right are absolute, start/end follow the layout direction.
 */
fun View.setPaddingsDefault(
    all: Int? = null,
    start: Int? = all,
    top: Int? = all,
    end: Int? = all,
    bottom: Int? = all,
    left: Int? = null,
    right: Int? = null,
) {
    setPaddingRelative(start ?: paddingStart, top ?: paddingTop, end ?: paddingEnd, bottom ?: paddingBottom)
    if (left != null || right != null) {
        setPadding(left ?: paddingLeft, paddingTop, right ?: paddingRight, paddingBottom)
    }
}
