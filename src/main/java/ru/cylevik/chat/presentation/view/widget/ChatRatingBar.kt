/*
 * A row of tappable rating icons. At construction, scale is read from the maxRate attribute, with
 * 0 as the default. setRateImageType chooses an icon set, reads its unchecked and checked drawable
 * pairs from an array resource, and rebuilds the row. rateIcons starts empty, so that call must
 * happen before any icon can appear. Tapping an icon sets rating to its 1-based position, redraws
 * the row and then notifies ratingChangedListener.
 */
package ru.cylevik.chat.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import ru.cylevik.chat.R
import ru.cylevik.chat.extensions.logEvent
import ru.cylevik.chat.extensions.logException

internal class ChatRatingBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Called with the new 1-based rating after the icons have been redrawn.
     */
    var ratingChangedListener: ((Int) -> Unit)? = null
    /**
     * A rating below 1 means nothing is selected, so no icon is checked. Otherwise it holds the
     * 1-based number of the tapped icon, as the rating row stores it.
     */
    var rating = -1

    var rateType: RateImageType = RateImageType.STAR

    /**
     * One pair per position, indexed from 0. setRateImageType fills this list and
     * updateRatingIcons reads it.
     */
    private val rateIcons = mutableListOf<RateItemIcon>()

    /**
     * The number of icons drawn. With 0, the row stays empty.
     */
    var scale = 0

    /**
     * Both values are drawable resource ids, one for each state of an icon.
     */
    data class RateItemIcon(val uncheckedIcon: Int, val checkedIcon: Int)

    init {
        View.inflate(context, R.layout.chat_sdk_rating_bar_layout, this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChatRatingBar)
        scale = typedArray.getInt(R.styleable.ChatRatingBar_maxRate, 0)
        /**
         * The typed array is recycled right after the one value is read from it.
         */
        typedArray.recycle()
    }

    private fun createIconView(position: Int, isChecked: Boolean, icon: RateItemIcon): ImageView {
        val starIcon = ImageView(context)
        // A weight of 1 on every icon shares the row's width equally among them.
        starIcon.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
            1F
        ).apply { gravity = Gravity.CENTER }

        starIcon.scaleType = ImageView.ScaleType.CENTER_INSIDE

        val drawable = if (isChecked) icon.checkedIcon else icon.uncheckedIcon
        starIcon.setImageDrawable(
            AppCompatResources.getDrawable(
                starIcon.context,
                drawable
            )
        )

        starIcon.setOnClickListener {
            // Positions are 0-based and ratings 1-based: tapping the third icon (position 2) gives
            // rating 3.
            rating = position + 1
            updateRatingIcons()

            ratingChangedListener?.invoke(rating)
        }

        return starIcon
    }

    /**
     * Removes all icons and adds them again. With scale 5 and rating 3, both star types check
     * icons 0 to 2, while both emotion types check only icon 2. A rating below 1 checks nothing.
     */
    fun updateRatingIcons() {
        removeAllViews()
        for (i in 0 until scale) {
            try {
                val isChecked = when (rateType) {
                    RateImageType.STAR -> i < rating
                    RateImageType.NUMBERED_STAR -> i < rating
                    RateImageType.EMOTIONS_FIRST -> i == rating - 1
                    RateImageType.EMOTIONS_SECOND -> i == rating - 1
                }
                addView(createIconView(i, isChecked, rateIcons[i]))
            } catch (e: IndexOutOfBoundsException) {
                logEvent(LOG_EVENT, "rating bar scale is more than provided data")
                logException(e)
            }
        }
    }

    fun setOnRatingChangeListener(onRatingChanged: (Int) -> Unit) {
        this.ratingChangedListener = onRatingChanged
    }

    /**
     * Each referenced array holds drawable ids that alternate unchecked and checked, one pair per
     * position.
     */
    enum class RateImageType(val drawablesArrayId: Int) {
        STAR(R.array.stars),
        NUMBERED_STAR(R.array.numbered_stars),
        EMOTIONS_FIRST(R.array.emotions_first),
        EMOTIONS_SECOND(R.array.emotions_second);
    }

    fun setRateImageType(rateImageType: Int?) {
        // Types are numbered from 1 in declaration order: 1 is STAR and 4 is EMOTIONS_SECOND.
        // Null, 0 or a negative number falls back to STAR.
        rateType = if (rateImageType != null && rateImageType > 0) {
            RateImageType.values()[rateImageType - 1]
        } else {
            RateImageType.STAR
        }

        val iconsArray = resources.obtainTypedArray(rateType.drawablesArrayId)

        rateIcons.apply {
            try {
                clear()
                // i takes the values 0, 2, 4 and so on, reading the pair at i and i+1. With scale
                // 5, it reads indices 0 to 9. An IndexOutOfBoundsException stops the filling but
                // keeps the pairs already added.
                for (i in 0 until scale*2 step 2) {
                    add(
                        RateItemIcon(
                            iconsArray.getResourceId(i, 0),
                            checkedIcon = iconsArray.getResourceId(i + 1, 0)
                        )
                    )
                }
            } catch (e: IndexOutOfBoundsException) {
                logEvent(LOG_EVENT, "rating bar scale is more than provided data")
                logException(e)
            }
        }

        // The typed array is recycled once the ids have been copied into rateIcons, before the row
        // is rebuilt.
        iconsArray.recycle()

        updateRatingIcons()
    }

    private companion object {
        private const val DEFAULT_VALUE = 0

        /**
         * Tag used for both log calls in this class.
         */
        private const val LOG_EVENT = "chat_rating_bar"
    }
}
