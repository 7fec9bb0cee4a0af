/*
 * Shows a title in a collapsing toolbar and, when a brand is given, appends that brand's drawable
 * as an inline icon loaded on an IO thread. updateTitles remembers the last name and brand, so a
 * repeated call with the same pair does nothing, and it cancels any pending icon load before
 * starting another. The public setTitle clears that memory and cancels the load, so the next
 * updateTitles always applies. Internal updates go through setTitleInternal to avoid that reset.
 * Pending loads are also cancelled when the view leaves the window.
 */
package com.garbetix.form.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.google.android.material.appbar.CollapsingToolbarLayout

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class FormCollapsingToolbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_INDEX,
) : CollapsingToolbarLayout(context, attrs, defStyleAttr) {
    /**
     * Holds every icon load so that onDetachedFromWindow can cancel them together; clear() keeps
     * the composite usable after the view is attached again.
     */
    private val disposables = CompositeDisposable()
    /**
     * Only the latest icon load, so a newer call can cancel just that one.
     */
    private var loadObserver: Disposable? = null
    private var currentTitle: String? = null
    private var currentSubtitle: String? = null

    /**
     * Calls the base setTitle directly, bypassing the override below, which would reset the
     * remembered titles and cancel the icon load.
     */
    internal fun setTitleInternal(title: CharSequence?) {
        super.setTitle(title)
    }

    fun updateTitles(name: String?, brand: String?) {
        // Example: after updateTitles("Tea", "x"), the call updateTitles("Tea", "y") leaves the
        // title text as it is but reloads the icon for "y"; calling it again with ("Tea", "y")
        // does nothing.
        val forceTitleUpdate = name != currentTitle
        val forceSubtitleUpdate = brand != currentSubtitle
        if (forceTitleUpdate) {
            currentTitle = name
            setTitleInternal(name)
        }
        if (forceTitleUpdate || forceSubtitleUpdate) {
            currentSubtitle = brand
            // Drops the previous load so a stale icon title cannot replace the newer one, also when
            // the new title has no brand.
            loadObserver?.dispose()
            if (name != null && brand != null) {
                // An unknown brand gives id 0 and getDrawable throws, so the plain name stays.
                // Builds the title with the brand icon off the main thread.
                loadObserver =
                    Maybe
                        .fromCallable { resources.getIdentifier(brand, "drawable", context.packageName) }
                        .map { iconId -> checkNotNull(ContextCompat.getDrawable(context, iconId)) }
                        .map { icon ->
                            icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
                            // Two spaces are appended: the first separates the name, and the
                            // ImageSpan draws the icon in place of the second.
                            SpannableStringBuilder(name)
                                .append(" ")
                                .append(" ", ImageSpan(icon), 0)
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { setTitleInternal(it) },
                            { logError(it) },
                        ).also { disposables.add(it) }
            }
        }
    }

    /**
     * The composite is cleared, not disposed, so loads added after the view is attached again
     * still run.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
    }

    /**
     * A direct title set wins over any pending icon title, and clearing both remembered values
     * makes the next updateTitles call apply even if it repeats the old pair.
     */
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        loadObserver?.dispose()
        currentTitle = null
        currentSubtitle = null
    }

    companion object {
        private const val DEFAULT_INDEX = 0

        @JvmStatic
        fun logError(throwable: Throwable) {
            // Failed icon loads, such as an unknown brand, end here and leave the plain name
            // shown.
            throwable.printStackTrace()
        }
    }
}
