/*
 * Forwards scroll changes to the row's visibleCurrentCardCallback with the index from
 * findFirstCompletelyVisibleItemPosition, which is -1 when no item is fully shown. The recycler
 * view must use a LinearLayoutManager or the cast throws.
 */
package ru.zenrolio.ui.delegates

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ru.zenrolio.ui.nested_recycler_view.TouchInterceptingRecyclerView

class CardsVariantsScrollListener(
  val data: ListCardsVariantsForSignUpRow.Data,
  val recyclerView: TouchInterceptingRecyclerView
) : View.OnScrollChangeListener {
  /**
   * Reports the first completely visible item position to the callback.
   */
  override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
    (data.visibleCurrentCardCallback?.callback as ((Int) -> Unit)?)?.invoke(
      (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
    )
  }
}
