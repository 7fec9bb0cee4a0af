/*
 * A full-width banner card that shows a spinner until its content is ready. setData fills the
 * title and description. With a URL, it loads an icon through Coil and reveals the content only
 * when the image arrives. Without a URL, it applies a default background and reveals the content
 * at once. setContentVisible swaps the icon, title and description against the progress bar.
 */
package ru.zenrolio.ui.views.layouts

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.load
import coil.request.ImageRequest
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewSubscriptionBannerCardBinding
import ru.zenrolio.ui.extensions.setVisibleOrInvisible
import ru.zenrolio.ui.extensions.setVisibleIf

class SubscriptionBannerCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.view_subscription_banner_card, this)
    }

    val binding = ViewSubscriptionBannerCardBinding.bind(this)

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // Content starts hidden behind the progress bar until setData finishes.
        setContentVisible(false)
    }

    fun setContentVisible(isVisible: Boolean) {
        with(binding) {

            iconCard.setVisibleIf(isVisible)
            titleCard.setVisibleIf(isVisible)
            // The description is toggled only when it has text, so an empty one keeps the
            // visibility setData gave it.
            if (descriptionCard.text.isNotEmpty()) {
                descriptionCard.setVisibleIf(isVisible)
            }
            progressBarBanner.setVisibleIf(!isVisible)
        }
    }

    fun setData(data: Data) = with(binding) {
        titleCard.text = data.title
        val bannerTitle = data.description
        if (bannerTitle != null) {
            descriptionCard.text = bannerTitle
        }

        // Hidden when the description is null or empty; a null description also leaves the earlier
        // text in place.
        descriptionCard.setVisibleOrInvisible(!bannerTitle.isNullOrEmpty())

        val imageUrl = data.imageUrl
        if (imageUrl != null) {
            // A new loader with SVG support is built on every call that has a URL.
            val imageLoader = ImageLoader.Builder(context)
                .components(
                    ComponentRegistry.Builder()
                        .add(SvgDecoder.Factory())
                        .build()
                ).build()

            val request = when {
                // The suffix check is case-sensitive and fails if the URL has a query string. Any
                // other ending is loaded through the loader's registered decoders.
                imageUrl.endsWith(".svg") -> {
                    // SVG URLs are decoded by SvgDecoderFactory, which treats the source as SVG
                    // without checking its content.
                    ImageRequest.Builder(context)
                        .data(imageUrl)
                        .decoderFactory(SvgDecoderFactory())
                        .target { drawable ->
                            iconCard.load(drawable)
                            // This target runs only on success, so a failed load leaves the
                            // progress bar showing and the content hidden.
                            setContentVisible(true)
                        }
                        .build()
                }

                else -> {
                    ImageRequest.Builder(context)
                        .data(imageUrl)
                        .target { drawable ->
                            iconCard.load(drawable)
                            setContentVisible(true)
                        }
                        .build()
                }
            }

            imageLoader.enqueue(request)

            // Returning here means a banner with an image keeps its current background.
            return@with
        }

        root.background = AppCompatResources.getDrawable(
            context,
            R.drawable.subscription_trial_banner_default
        )
        setContentVisible(true)
    }

    data class Data(
        val title: String,
        val description: String?,
        val imageUrl: String?,
        val typeBanner: TypeBanner,
    )

    companion object {
        const val ZERO_VALUE = 0
    }
}
