/*
 * Binds a StoresWithPremiumRow into a StoresWithPremiumView: title and subtitle text, an arrow
 * icon, optional margins, side paddings, a click listener and a horizontal carousel of shop
 * images. The row's shop list is first sized to the screen width in columns of three by
 * fillRowsToVisibleCount. convertListOfImagesForAdapterList then groups it into three-image items,
 * and the result is handed to an InfiniteScrollAdapter on premiumRecyclerView. The progress view
 * is shown only while that grouped list is empty.
 */
package ru.zenrolio.ui.delegates

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.R
import ru.zenrolio.ui.adapters.CalculatorNumberOfItems
import ru.zenrolio.ui.adapters.InfiniteScrollAdapter
import ru.zenrolio.ui.adapters.ShopImageBitmapWrap
import ru.zenrolio.ui.databinding.ViewStoresWithPremiumBinding
import ru.zenrolio.ui.extensions.setMargins
import ru.zenrolio.ui.extensions.setPaddingsDefault
import ru.zenrolio.ui.extensions.setVisibleIf
import ru.zenrolio.ui.model.SquareIconItemThreeImagesData
import ru.zenrolio.ui.views.items.StoresWithPremiumView

class StoresWithPremiumDelegate :
    DelegateBaseAdapter.DelegateVH<StoresWithPremiumRow, StoresWithPremiumDelegate.VH>() {

    override fun isForItem(row: Any) = row is StoresWithPremiumRow

    override fun createViewHolder(parent: ViewGroup): DelegateBaseAdapter.VH {
        val view = StoresWithPremiumView(context = parent.context)
        return VH(view)
    }

    override fun bindRow(vh: DelegateBaseAdapter.VH, item: Any) {
        val binding = (vh as VH).binding
        val data = (item as StoresWithPremiumRow).data
        with(binding.root as StoresWithPremiumView) {
            val title = data.title
            val description = data.description
            val rows = data.rows
            val verticalMargin = data.verticalMargin
            val horizontalMargin = data.horizontalMargin
            val grid = StoresWithPremiumView.Data(
                title = title,
                description = description,
                listUrl = rows,
                verticalMargin =verticalMargin,
                horizontalMargin = horizontalMargin
            )
            with(binding) {
                val items = rows.toMutableList()
                CalculatorNumberOfItems(premiumRecyclerView, items, 3)
                // This shadows the row's data until the with(binding) block closes, after which
                // data again refers to the row's Data.
                val data = mutableListOf<SquareIconItemThreeImagesData>()
                // The helpers run only for a non-empty list, so an empty shop list leaves data
                // empty and keeps the progress view visible.
                if (items.isNotEmpty()) {
                    data.addAll(
                        convertListOfImagesForAdapterList(
                            fillRowsToVisibleCount(premiumRecyclerView, items)
                        )
                    )
                }
                val layoutManager = LinearLayoutManager(
                    context,
                    RecyclerView.HORIZONTAL,
                    false
                )
                // When context or its resources are null, the adapter stays null and the recycler
                // gets no adapter.
                val adapter = context?.resources?.let {
                    InfiniteScrollAdapter(
                        premiumRecyclerView,
                        layoutManager,
                        data.size,
                        it.getDimensionPixelSize(R.dimen.d_16dp)
                    )
                }

                storesWithPremiumProgress.setVisibleIf(data.isEmpty())
                adapter?.submitList(data)
                premiumRecyclerView.adapter = adapter
                // The jump runs after the adapter is attached, so the position refers to the
                // submitted list.
                premiumRecyclerView.scrollToPosition(1073741823)
            }
            binding.title.text = grid.title
            binding.subtitle.text = grid.description
            binding.iconAnyStoresCard.load(
                AppCompatResources.getDrawable(
                    this.context,
                    R.drawable.ic_right_arrow_svg
                )
            )
            // Vertical and horizontal margins are applied in separate calls, and only when each
            // value is non-null.
            verticalMargin?.let {
                setMargins(vertical = it)
            }
            horizontalMargin?.let {
                setMargins(horizontal = it)
            }
            setPaddingsDefault(right = data.horizontalOffset, left = data.horizontalOffset)
            // The stored callback is cast to a no-argument function and invoked on tap; with no
            // callback, the tap does nothing.
            this.setOnClickListener { (data.onClickCallback?.callback as (() -> Unit)?)?.invoke() }
        }
    }

    // Repeats or pads the shops so that the visible columns of three get filled
    private fun fillRowsToVisibleCount(
        recyclerView: RecyclerView,
        rows: List<ShopImageBitmapWrap>
    ): List<ShopImageBitmapWrap> {
        // The recycler is measured ahead of layout so that measuredWidth is known. The width is
        // forced to the full screen width and the height spec 0 means unspecified.
        recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(
                recyclerView.resources.displayMetrics.widthPixels,
                View.MeasureSpec.EXACTLY
            ),
            0
        )
        val measuredWidth = recyclerView.measuredWidth
        val itemOffset = recyclerView.resources.getDimensionPixelSize(R.dimen.premium_store_item_offset)
        // Integer division happens before the multiplication by 3. For example, a width of 1080
        // with an item width of 300 and an offset of 60 gives 1080 / 360 = 3 columns, or 9 images.
        val visibleCount =
            measuredWidth / (recyclerView.resources.getDimensionPixelSize(R.dimen.premium_store_item_width) + itemOffset) * 3
        // A list with fewer distinct shops is appended whole, repeatedly, until its size exceeds
        // visibleCount. With more, the distinct shops are kept and padded from the start of rows
        // up to a multiple of three. For example, 10 distinct shops become 12. An empty rows list
        // must never reach this branch, because it would never grow.
        val uniqueCount = rows.distinct().size
        val result = ArrayList<ShopImageBitmapWrap>()
        if (uniqueCount == visibleCount) {
            result.addAll(rows)
        } else if (uniqueCount < visibleCount) {
            while (result.size <= visibleCount) {
                result.addAll(rows)
            }
            result.dropLast(result.size - visibleCount)
        } else {
            result.addAll(rows.distinct())
            var index = 0
            while (result.size % 3 != 0 && rows.size > index) {
                result.add(rows[index])
                index++
            }
        }
        return result
    }

    // Groups the shop images in columns of three
    private fun convertListOfImagesForAdapterList(
        rows: List<ShopImageBitmapWrap>
    ): MutableList<SquareIconItemThreeImagesData> {
        // An empty first group with id "0" is always present, so the output is never empty. Ids
        // count up from there, and a new group starts once the last one holds 3 images. For
        // example, 7 bitmaps give groups of 3, 3 and 1 with ids 0, 1 and 2.
        val imageList = mutableListOf<SquareIconItemThreeImagesData>()
        var number = 0
        imageList.add(
            SquareIconItemThreeImagesData(
                id = "${number++}",
                imageList = arrayListOf()
            )
        )
        rows
            .forEach { wrap ->
                if (imageList.last().imageList.size >= 3) {
                    imageList.add(
                        SquareIconItemThreeImagesData(
                            id = "${number++}",
                            imageList = arrayListOf()
                        )
                    )
                }
                imageList.last().imageList.add(wrap.bitmap)
            }
        return imageList
    }

    class VH(view: StoresWithPremiumView) : DelegateBaseAdapter.VH(view) {
        val binding: ViewStoresWithPremiumBinding by viewBinding(ViewStoresWithPremiumBinding::bind)
    }
}
