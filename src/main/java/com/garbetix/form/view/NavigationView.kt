/*
 * Inflates a navigation bar with a progress title, a progress indicator, and skip and next
 * buttons, and exposes them through a binding built by hand in init. Setters then restyle the
 * buttons and the indicator together. One color tints the indicator, the skip button's stroke and
 * icon, and the next button's background. One corner radius in dp is converted to pixels for both
 * buttons. Construction fails at once with a NullPointerException that names the resource if the
 * layout lacks any of the four views.
 */
package com.garbetix.form.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.garbetix.form.DimensionUtil
import com.garbetix.form.NavigationProgressBinding
import com.garbetix.form.R

class NavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_POSITION,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned once in init during construction, before any setter can be called; every setter
     * reads its views from here.
     */
    val binding: NavigationProgressBinding

    fun setButtonColor(@ColorInt buttonColor: Int) {
        val binding = binding
        binding.progress.setIndicatorColor(buttonColor)
        binding.skipButton.strokeColor = ColorStateList.valueOf(buttonColor)
        binding.skipButton.iconTint = ColorStateList.valueOf(buttonColor)
        binding.nextButton.backgroundTintList = ColorStateList.valueOf(buttonColor)
    }

    fun setButtonCornerRadius(@Dimension(unit = Dimension.DP) dp: Int) {
        val binding = binding
        // Both buttons get the same radius, converted from dp by DimensionUtil.
        val skipPx = DimensionUtil.dpToPixels(resources, dp)
        binding.skipButton.cornerRadius = skipPx
        val nextPx = DimensionUtil.dpToPixels(resources, dp)
        binding.nextButton.cornerRadius = nextPx
    }

    fun setButtonTextAllCaps(allCaps: Boolean) {
        val binding = binding
        binding.skipButton.isAllCaps = allCaps
        binding.nextButton.isAllCaps = allCaps
    }

    init {
        // Inflation attaches the layout's children to this view, so the lookups below search this
        // view's own children.
        inflate(getContext(), R.layout.navigation_progress, this)
        val progressTitle = ViewBindings.findChildViewById<TextView>(this, R.id.progress_title)
            ?: throw missingViewError(R.id.progress_title)

        val nextButton = ViewBindings.findChildViewById<MaterialButton>(this, R.id.next_button)
            ?: throw missingViewError(R.id.next_button)

        val skipButton = ViewBindings.findChildViewById<MaterialButton>(this, R.id.skip_button)
            ?: throw missingViewError(R.id.skip_button)

        val progress = ViewBindings.findChildViewById<LinearProgressIndicator>(this, R.id.progress)
            ?: throw missingViewError(R.id.progress)

        // The arguments follow the binding's constructor order: root, title, next button, skip
        // button, progress.
        val nav = NavigationProgressBinding(
            this,
            progressTitle,
            nextButton,
            skipButton,
            progress
        )
        binding = nav
    }

    /**
     * Returned rather than thrown, so each lookup throws it from its elvis branch; getResourceName
     * puts the readable id name in the message.
     */
    private fun missingViewError(id: Int) =
        NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    companion object {
        private const val DEFAULT_POSITION = 0
    }
}
