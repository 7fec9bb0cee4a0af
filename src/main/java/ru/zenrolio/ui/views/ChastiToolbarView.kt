/*
 * A toolbar whose pieces are toggled by show methods that each pick one arrangement: a title
 * image, a short and a full-width title, a right image button, and left and right button views.
 * Construction calls resetToolbar, so everything starts hidden. Some show methods leave the pieces
 * they don't handle as they were, so the result depends on the order of calls. The binding is
 * public, so callers can also reach the views directly.
 */
package ru.zenrolio.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewChastiToolbarBinding
import ru.zenrolio.ui.extensions.setGone
import ru.zenrolio.ui.views.buttons.ButtonWithIconView

class ChastiToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = defaultValue
) : ConstraintLayout(context, attrs, defStyle) {

    val binding: ViewChastiToolbarBinding
    init {
        inflate(context, R.layout.view_chasti_toolbar, this)
        binding = ViewChastiToolbarBinding.bind(this)
        resetToolbar()
    }

    fun resetToolbar() {
        hideTitleImage()
        hideRightImage()
        hideSideButtons()
        binding.fullfillToolbarTitle.setGone()
        binding.shortwidthToolbarTitle.visibility = View.GONE
    }

    private fun hideTitleImage() {
        binding.toolbarTitleImage.setGone()
    }

    private fun hideRightImage() {
        binding.toolbarButtonImageRight.setGone()
    }

    private fun hideSideButtons() {
        binding.leftButtonOfToolbarLayout.setGone()
        binding.rightButtonOfToolbarLayout.setGone()
    }

    /**
     * Shows the short title and a back-arrow image that runs onClick when tapped; passing null
     * makes the tap do nothing. The full-width title is not hidden here.
     */
    fun showTitleWithLeftImageButton(
        title: String,
        onClick: (() -> Unit)? = {}
    ) {

        hideRightImage()
        hideSideButtons()

        binding.shortwidthToolbarTitle.apply {
            visibility = View.VISIBLE
            text = title
        }
        binding.toolbarTitleImage.apply {
            visibility = View.VISIBLE
            background = AppCompatResources.getDrawable(this@ChastiToolbarView.context, R.drawable.ic_back_arrow)
            setOnClickListener { onClick?.invoke() }
        }

    }

    fun showFullfillTitle(title: String) {

        hideTitleImage()
        hideRightImage()
        hideSideButtons()
        binding.shortwidthToolbarTitle.setGone()


        binding.fullfillToolbarTitle.apply {
            visibility = View.VISIBLE
            text = title
        }

    }

    /**
     * The left button is hidden, given its data, and then shown again. The short title keeps its
     * current state.
     */
    fun showLeftButton(
        data: ButtonWithIconView.Data
    ) {

        binding.leftButtonOfToolbarLayout.visibility = View.GONE
        binding.rightButtonOfToolbarLayout.visibility = View.GONE

        binding.leftButtonOfToolbarLayout.run {
            setData(data)
            visibility = View.VISIBLE
        }

        hideTitleImage()
        binding.fullfillToolbarTitle.setGone()


        hideRightImage()

    }

    /**
     * Shows only the right image, with the given drawable as its background. Both titles and the
     * title image keep their state.
     */
    fun showRightImageButton(
        @DrawableRes imageRes: Int,
        onClick: (() -> Unit)? = {}
    ) {

        hideSideButtons()

        binding.toolbarButtonImageRight.apply {
            visibility = View.VISIBLE
            background = AppCompatResources.getDrawable(this@ChastiToolbarView.context, imageRes)
            setOnClickListener { onClick?.invoke() }
        }

    }

    /**
     * Puts the logo into the same image view that holds the back arrow. The short title and the
     * right image are left as they were.
     */
    fun showLogo() {

        binding.toolbarTitleImage.apply {
            visibility = View.VISIBLE
            background = AppCompatResources.getDrawable(this@ChastiToolbarView.context, R.drawable.ic_logo)
        }

        hideSideButtons()
        binding.fullfillToolbarTitle.setGone()

    }

    companion object {

        private const val defaultValue = 0
    }
}
