/*
 * Kotlin extension helpers for contexts, views and navigation: unit conversion, inflation,
 * margins, visibility, reusing child views, hiding the keyboard, window insets and opening links.
 * A link opens in a Custom Tab only when its host is in a fixed host list. Otherwise a
 * caller-supplied callback runs instead. doOnApplyWindowInsets works with InsetsAttachListener so
 * that insets are requested even when the view is not attached yet.
 */
package ru.cylevik.chat.extensions

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import java.time.OffsetDateTime
import kotlin.math.min
import ru.cylevik.chat.presentation.view.ChatFragmentInternal

internal val trustedHosts =
    listOf(
        "t.me",
        "telegram.me",
        "telegram.org",
        "telesco.pe",
        "tg.dev",
        // vk
        "userapi.com",
        "vk-cdn.net",
        "vk-portal.net",
        "vk.com",
        "vk.company",
        "vk.ru",
        "vkuser.net",
        "vkuseraudio.net",
        "vkuservideo.net",
        // instagram
        "cdninstagram.com",
        "ig.me",
        "instagram.com",
        // ok
        "odnoklassniki.ru",
        "m.odnoklassniki.ru",
        "www.odnoklassniki.ru",
        "ok.ru",
    )

/**
 * Reads the metrics of the default display through WindowManager rather than from the resources.
 */
fun Context.getWindowDisplayMetrics(): DisplayMetrics {
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = windowManager.defaultDisplay
    val metrics = DisplayMetrics()
    display.getMetrics(metrics)
    return metrics
}

/**
 * Scales by the resources' display density. For example, 8dp at density 2.0 gives 16f.
 */
internal fun Context.dpToPx(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics,
    )
}

fun ViewGroup.inflate(
    @LayoutRes layoutId: Int,
    attach: Boolean = false,
): View = LayoutInflater.from(context).inflate(layoutId, this, attach)

/**
 * Opens url in a Custom Tab only when URLUtil accepts it and its host is in trustedHosts. Any
 * other url calls markAsRead instead of being opened.
 */
internal fun Context.openLink(
    url: String,
    markAsRead: () -> Unit,
) {
    val isValidUrl = URLUtil.isValidUrl(url)
    // The host is null for a string without an authority part, and null is never in the list, so
    // such urls take the else branch.
    val host = Uri.parse(url).host
    logChat("linkOpen: $url isValidUrl: $isValidUrl")

    if (isValidUrl && trustedHosts.contains(host)) {
        try {
            // Any exception thrown while launching is swallowed, and markAsRead is not called in
            // that case.
            CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse(url))
        } catch (e: Exception) {
        }
    } else {
        markAsRead()
    }
}

/**
 * A null side keeps its current margin. start and end default to horizontal, and top and bottom
 * default to vertical, so applyMargins(vertical = 8) changes only top and bottom, to 8. start and
 * end are applied as left and right margins whatever the layout direction. layoutParams must be
 * MarginLayoutParams, or the cast throws.
 */
fun View.applyMargins(
    horizontal: Int? = null,
    vertical: Int? = null,
    start: Int? = horizontal,
    top: Int? = vertical,
    end: Int? = horizontal,
    bottom: Int? = vertical,
) {
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        setMargins(
            start ?: leftMargin,
            top ?: topMargin,
            end ?: rightMargin,
            bottom ?: bottomMargin,
        )
        requestLayout()
    }
}

/**
 * A hidden view uses GONE, so it takes no layout space.
 */
fun View.setVisible(isVisible: Boolean) {
    visibility =
        if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
}

/**
 * Reuses existing children up to max, hides the extra ones and creates the missing ones. Example:
 * with 2 children and max 4, children 0–1 are rebound and children 2–3 are created, added and
 * bound. With 5 children and max 3, children 0–2 are rebound and children 3–4 are set to GONE.
 */
internal fun ViewGroup.setupChildren(
    max: Int,
    onCreate: (index: Int, context: Context) -> View,
    onBind: (view: View, index: Int) -> Unit,
) {
    for (index in 0 until min(childCount, max)) {
        onBind(getChildAt(index), index)
    }

    for (index in max until childCount) {
        getChildAt(index).visibility = View.GONE
    }

    for (index in childCount until max) {
        onCreate(index, context).also {
            addView(it)
            onBind(it, index)
        }
    }
}

/**
 * Navigates only when actionId resolves as a destination in the graph or as an action of the
 * current destination. Otherwise it returns without letting navigate throw.
 */
fun NavController.navigateIfActionExists(
    @IdRes actionId: Int,
    args: Bundle? = null,
) {
    if (findDestination(actionId) == null && currentDestination?.getAction(actionId) == null) {
        return
    }
    navigate(actionId, args)
}

internal fun NavController.navigateWithDirections(navDirections: NavDirections) {
    // Unlike navigateIfActionExists, this accepts only actions of the current destination and does
    // not look up destination ids.
    if (currentDestination?.getAction(navDirections.actionId) != null) {
        navigate(navDirections)
    }
}

/** Спрятать клавиатуру, не зависимо от степени закрытости окна. */
internal fun ChatFragmentInternal.hideKeyboard() {
    val activity = requireActivity()
    val rootView = activity.findViewById<View>(android.R.id.content)
    // hidden is null when the content view or the InputMethodManager is missing. A false result
    // from hideSoftInputFromWindow is not null, so it does not trigger the window-mode fallback
    // below.
    val hidden =
        rootView?.let {
            val imm =
                activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE,
                ) as? InputMethodManager
            imm?.hideSoftInputFromWindow(it.windowToken, 0)
        }
    if (hidden == null) {
        activity.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN,
        )
    }
}

/**
 * Returns true for any non-null value and never inspects the time fields.
 */
internal fun OffsetDateTime?.hasTime() = this != null

/**
 * Inverse of setVisible: true hides the view with GONE.
 */
fun View.setHide(hide: Boolean) {
    visibility = if (hide) View.GONE else View.VISIBLE
}

/**
 * Calls block with the insets and the padding the view had before any insets were applied.
 */
fun View.doOnApplyWindowInsets(block: (View, WindowInsets, Rect) -> Unit) {
    // Captured once at call time, so every insets dispatch receives the original padding, and
    // block can add insets to it without them piling up.
    val initialPadding = Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)
    setOnApplyWindowInsetsListener { view, insets ->
        block(view, insets, initialPadding)
        // Returns the insets unconsumed.
        insets
    }
    // An unattached view has no window to dispatch insets from, so InsetsAttachListener requests
    // them once the view attaches.
    if (isAttachedToWindow) requestApplyInsets() else addOnAttachStateChangeListener(InsetsAttachListener())
}
