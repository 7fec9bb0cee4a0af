/*
 * Supplies a ViewPager with one card page for each entry in items. instantiateItem takes a queued
 * view from recycledViews or inflates item_onboard. It then binds the title, the HTML description,
 * the gradient background and an icon loaded through Coil, and wires the action, back and skip
 * buttons. Back and skip clicks go out through pageListener and onSkipListener, which the owner
 * sets; the action button gets a NavigationClickListener. Each page view is its own key object: it
 * is added to the container when created and removed in destroyItem.
 */
package ru.zenrolio.onboarding.impl.presentation.pages.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter

import coil.Coil
import coil.request.ImageRequest

import java.util.LinkedList

import ru.zenrolio.onboarding.impl.R
import ru.zenrolio.onboarding.impl.presentation.pages.model.OnboardItem
import ru.zenrolio.ui.extensions.setHtmlWithLinks
import ru.zenrolio.ui.extensions.setVisibleIf
import ru.zenrolio.ui.views.background.GradientView
import ru.zenrolio.ui.views.buttons.ButtonView
import ru.zenrolio.ui.views.buttons.ButtonWithIconView

class OnboardAdapter : PagerAdapter() {
    /**
     * Both the page count and each page's data come from this list, so call notifyDataSetChanged
     * whenever it changes.
     */
    val items = ArrayList<OnboardItem>()
    /**
     * Four drawables, indexed by page position when getIcon reaches its last branch.
     */
    val fallbackIcons = ArrayList<Int>()
    /**
     * Reassigned on every instantiateItem call, so it holds the most recently built page view.
     */
    lateinit var onboardView: View
    /**
     * Views waiting for reuse; poll returns null when the queue is empty, and that null triggers
     * inflation.
     */
    val recycledViews = LinkedList<CardView>()
    /**
     * Receives a target page index; the back button sends the current position minus one.
     */
    var pageListener: ((Int) -> Unit)? = null
    var onSkipListener: (() -> Unit)? = null

    init {
        fallbackIcons.add(R.drawable.ic_sso_error)
        fallbackIcons.add(R.drawable.ic_single_setting)
        fallbackIcons.add(R.drawable.ic_teams)
        fallbackIcons.add(R.drawable.ic_arrow_error)
    }

    /**
     * The key object is the page view itself, so it can be removed from the container directly.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = items[position]
        onboardView = recycledViews.poll() ?: LayoutInflater.from(container.context).inflate(
            R.layout.item_onboard,
            container,
            false
        )
        val onboardTitle = onboardView.findViewById<TextView>(R.id.title_onboard)
        val onboardText = onboardView.findViewById<TextView>(R.id.description_onboard)
        val itemData = item.data
        onboardTitle.text = itemData.title
        onboardText.setHtmlWithLinks(itemData.description, trimText = true, null) { _, _ -> }
        val onboardImage = onboardView.findViewById<ImageView>(R.id.onboard_main_image)
        val gradienView = onboardView.findViewById<GradientView>(R.id.image_background)
        // Applies the page's gradient as a side effect and returns Any because the Coil request
        // accepts either a URL string or a drawable resource id.
        fun getIcon(context: Context): Any {
            val startColor = itemData.startColor
            val endColor = itemData.endColor
            gradienView.applyGradient(startColor = startColor, endColor = endColor)
            // Remote icon first, then a named drawable, then the built-in icon for this page
            return if (itemData.iconUrl != null) {
                itemData.iconUrl
            } else if (itemData.iconName != null) {
                // getIdentifier returns 0 when no drawable has that name.
                context.resources.getIdentifier(
                    itemData.iconName, "drawable",
                    context.packageName
                )
            } else {
                fallbackIcons[position]
            }
        }
        val imageLoader = Coil.imageLoader(context = onboardImage.context)
        val request = ImageRequest.Builder(context = onboardImage.context)
            .data(getIcon(container.context))
            .target(onboardImage)
            .build()
        // enqueue loads asynchronously into onboardImage, so the image can appear after the page
        // is already added.
        imageLoader.enqueue(request)

        val nextButton = onboardView.findViewById<ButtonView>(R.id.button_action_pagerview)
        // With three items, position 2 is the last page.
        val isLastPage = position == items.size - 1
        // The last page's action button gets one color value, and every other page gets the other.
        val color = if (isLastPage) {
            6
        } else {
            7
        }
        nextButton.setData(
            ButtonView.Data(
                buttonText = itemData.buttonLabel,
                color = color
            )
        )
        // The listener receives the last-page flag, this adapter and the page position.
        nextButton.setOnClickListener(
            NavigationClickListener(
                isLastPage,
                this,
                position
            )
        )

        val btnBack = onboardView.findViewById<ButtonWithIconView>(R.id.button_back)
        btnBack.setData(
            ButtonWithIconView.Data(
                textButton = btnBack.context.getString(R.string.back),
                iconDrawableId = R.drawable.ic_arrow_back,
                iconPosition = ButtonWithIconView.IconPosition.LEFT,
            )
        )
        // Hidden on the first page; at position 2 a click asks pageListener for position 1.
        btnBack.setVisibleIf(isVisible = position > 0)
        btnBack.setOnClickListener {
            pageListener?.invoke(position - 1)
        }

        val buttonSkip = onboardView.findViewById<ButtonWithIconView>(R.id.button_skip)
        val shouldShowSkipButton = itemData.isClosable
        buttonSkip.setData(
            ButtonWithIconView.Data(
                textButton = buttonSkip.context.getString(R.string.skip),
                onButtonClicked = {
                    onSkipListener?.invoke()
                },
            )
        )
        // Skip is shown only for pages whose model is closable.
        buttonSkip.setVisibleIf(isVisible = shouldShowSkipButton)

        // PagerAdapter expects the page to be added here, and the returned view is the key that
        // isViewFromObject checks.
        container.addView(onboardView)
        return onboardView
    }

    /**
     * Compares by identity because instantiateItem returns the view itself as the key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
