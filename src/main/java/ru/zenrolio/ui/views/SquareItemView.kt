/*
 * Inflates its layout into itself, then looks up six children by ID in a fixed order: three
 * ImageViews, then three FrameLayouts. It builds the binding from the three images and the third
 * container. The first ID that is not found is turned into its resource name and thrown in a
 * NullPointerException, so construction never finishes with a partial binding.
 */
package ru.zenrolio.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewSquareItemBinding

class SquareItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned exactly once in init; once construction returns, it holds every required child.
     */
    val binding: ViewSquareItemBinding

    init {
        // Must run before the lookups, because they search only this view's children and those
        // exist only after inflation attaches them here.
        View.inflate(context, R.layout.view_square_item, this)
        // Binds the inflated children; the ID of the first missing one is reported.
        var missingId = R.id.square_item_image_1
        binding = run bind@{
            val firstImage = ViewBindings.findChildViewById<ImageView>(this, R.id.square_item_image_1)
            if (firstImage != null) {
                missingId = R.id.square_item_image_2
                val secondImage = ViewBindings.findChildViewById<ImageView>(this, R.id.square_item_image_2)
                if (secondImage != null) {
                    missingId = R.id.square_item_image_3
                    val thirdImage = ViewBindings.findChildViewById<ImageView>(this, R.id.square_item_image_3)
                    if (thirdImage != null) {
                        missingId = R.id.square_item_1
                        // square_item_1 and square_item_2 are only checked for presence; the
                        // binding does not keep them.
                        if (ViewBindings.findChildViewById<FrameLayout>(this, R.id.square_item_1) != null) {
                            missingId = R.id.square_item_2
                            if (ViewBindings.findChildViewById<FrameLayout>(this, R.id.square_item_2) != null) {
                                missingId = R.id.square_item_3
                                val container = ViewBindings.findChildViewById<FrameLayout>(this, R.id.square_item_3)
                                if (container != null) {
                                    // Leaves the run block with the binding, so the throw below is
                                    // reached only when some lookup returned null.
                                    return@bind ViewSquareItemBinding(this, firstImage, secondImage, thirdImage, container)
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // Reached only after a successful bind, and sizes this view to its content in both
        // directions.
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
    }
}
