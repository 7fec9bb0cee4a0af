package ru.zenrolio.ui.extensions

import android.app.Activity
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.content.res.AppCompatResources

/**
 * A null side keeps its current padding.
 */
fun View.setPaddings(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    setPadding(
        left ?: paddingLeft,
        top ?: paddingTop,
        right ?: paddingRight,
        bottom ?: paddingBottom
    )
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

fun View.setVisibleIf(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.setInvisibleIf(isVisible: Boolean) {
    // INVISIBLE hides the view but keeps its layout space, unlike setVisibleIf.
    visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

/**
 * Sides default to the horizontal or vertical value; null keeps the current margin. Throws if
 * layoutParams is missing or is not margin params.
 */
fun View.setMargins(
    horizontal: Int? = null,
    vertical: Int? = null,
    left: Int? = horizontal,
    top: Int? = vertical,
    right: Int? = horizontal,
    bottom: Int? = vertical
) {
    val p = layoutParams as ViewGroup.MarginLayoutParams
    p.setMargins(
        left ?: p.leftMargin,
        top ?: p.topMargin,
        right ?: p.rightMargin,
        bottom ?: p.bottomMargin
    )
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
