package ru.zenrolio.ui.delegates

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.ViewTextInOvalBlueItemChipBinding
import ru.zenrolio.ui.extensions.setMargins
import ru.zenrolio.ui.views.items.AmountPartInChipGroup

class AmountPartInChipGroupDelegate :
    DelegateBaseAdapter.DelegateVH<AmountPartInChipGroupRow, AmountPartInChipGroupDelegate.VH>() {

    /**
     * VH - ViewHolder
     * Тут только одна строчка
     * [binding] - binding делегата, в нем связь с элементами view
     */
    inner class VH(view: AmountPartInChipGroup) : DelegateBaseAdapter.VH(view) {
        val binding: ViewTextInOvalBlueItemChipBinding by viewBinding {
            ViewTextInOvalBlueItemChipBinding.bind(itemView)
        }
    }

    /**
     * Обязательная функция
     * Сюда приходят все строчки
     * Тут выбираем строчки, которые обслуживает наш делегат
     */
    override fun isForItem(row: Any): Boolean = row is AmountPartInChipGroupRow

    /**
     * Создание ViewHolder (VH)
     */
    override fun createViewHolder(parent: ViewGroup): DelegateBaseAdapter.VH {
        val view = AmountPartInChipGroup(parent.context)
        return VH(view)
    }

    /**
     * Бинд данных строчки
     */
    override fun bindRow(vh: DelegateBaseAdapter.VH, data: Any) {
        // Casts throw for any other row type; isForItem lets only AmountPartInChipGroupRow
        // through.
        vh as VH
        data as AmountPartInChipGroupRow
        val rowData = data.data
        // The binding is bound to itemView, which is the AmountPartInChipGroup made in
        // createViewHolder, so this cast matches.
        val group = vh.binding.root as AmountPartInChipGroup
        group.setData(
            AmountPartInChipGroup.Data(
                listItems = rowData.listAmounts.filterIsInstance<Number>(),
                isGrey = rowData.isGrey,
                iconDrawable = rowData.iconDrawable,
                indexIcon = rowData.indexIcon
            )
        )
        // Only the top margin comes from the row; it is set on every bind so a recycled holder
        // drops the previous row's value.
        with(vh.itemView) {
            setMargins(top = rowData.marginTop)
        }
        // Top and bottom padding are reset to 0 on each bind; offset 16 gives padding 16, 0, 16,
        // 0.
        with(rowData.horizontalOffset) {
            /**
             * Задаем отступы элементу в ленте
             */
            group.setPadding(this, 0, this, 0)
        }
    }
}
