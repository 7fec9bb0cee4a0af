/*
 * A horizontal row of PaymentsHowToPayView items built from their Data. setItemsForChosenColorTip
 * fills it only while it is empty, and setItemsForOnlineClickedTip clears it and refills it. The
 * default itemClickListener unselects every PaymentsHowToPayView descendant whose child index
 * differs from the clicked one.
 */
package ru.zenrolio.ui.views.items

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.view.allViews
import ru.zenrolio.ui.R as RPlait
import ru.zenrolio.ui.extensions.setMargins

/** Горизонтальный контейнер для вью со способами оплаты*/
class PaymentsHowToPayHorizontalContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        this.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        this.gravity = Gravity.START
        this.orientation = HORIZONTAL
    }

    // при выборе элемента снимаем выделение со всех остальных
    var itemClickListener: ((Int) -> Unit)? = { index ->
        this
            .allViews
            .filterIsInstance<PaymentsHowToPayView>()
            .forEach { view ->
                if (this.indexOfChild(view) != index) view.itemUnselectListener?.invoke()
            }
    }

    /**
     * Adds one view per entry in list order. With two or more entries, the first gets a dash_8
     * start margin and the last a dash_8 right margin. For three items only indexes 0 and 2 get
     * margins, and a single item gets none.
     */
    private fun setItems(itemCompletes: List<PaymentsHowToPayView.Data>) {
        itemCompletes.forEach {
            val payView = PaymentsHowToPayView(this.context).apply {
                setData(it)
            }
            if (itemCompletes.size > 1) {
                if (itemCompletes.indexOf(it) == defaultIndex) {
                    payView.setMargins(start = payView.context.resources.getDimensionPixelSize(RPlait.dimen.dash_8))
                }
                if (itemCompletes.indexOf(it) == itemCompletes.size - 1) {
                    payView.setMargins(right = payView.context.resources.getDimensionPixelSize(RPlait.dimen.dash_8))
                }
            }
            addView(payView)
        }
    }

    /** Добавление вью платежей в контейнер, только если он ещё пуст*/
    fun setItemsForChosenColorTip(itemCompletes: List<PaymentsHowToPayView.Data>) {
        // Once any child exists, later calls keep the first list.
        if (this.childCount != 0) return
        setItems(itemCompletes)
    }

    /** Замена вью платежей в контейнере на новые*/
    fun setItemsForOnlineClickedTip(itemCompletes: List<PaymentsHowToPayView.Data>) {
        // Clearing first stops old and new items from sharing the row.
        if (this.childCount != 0) {
            this.removeAllViews()
        }
        setItems(itemCompletes)
    }

    companion object {
        const val defaultIndex = 0
    }
}
