/*
 * Inflates the view_type_merchant layout into a horizontal LinearLayout that wraps its content.
 * The binding is exposed as internal, so code in the same module fills the child views, since this
 * class has no setData.
 */
package ru.zenrolio.ui.views.items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewTypeMerchantBinding

class TypeMerchantView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Carries no values; every described property reads as null. */
    class Data {
        /**
         * Any Data is equal to any other Data, because the class holds no state.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Data
        }

        /**
         * A constant hash keeps equal instances consistent with equals.
         */
        override fun hashCode(): Int = 0

        override fun toString(): String =
            "Data(typeOnline=null, typeOffline=null, marginTopInPx=null, marginStartInPx=null, marginEndInPx=null, marginBottomInPx=null)"
    }

    /**
     * Internal, so other code in the module reads and writes the inflated children directly.
     */
    internal val binding: ViewTypeMerchantBinding

    init {
        View.inflate(context, R.layout.view_type_merchant, this)
        binding = ViewTypeMerchantBinding.bind(this)
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        // Lays the inflated children out in a single row.
        orientation = HORIZONTAL
    }

}
