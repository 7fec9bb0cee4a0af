package ru.zenrolio.ui.delegates

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.ViewButtonBinding
import ru.zenrolio.ui.extensions.setMargins
import ru.zenrolio.ui.views.buttons.ButtonView

/**
 * DelegateBaseAdapter
 * Адаптер ленты.
 * Он построен на делегатах.
 */
class ButtonDelegate : DelegateBaseAdapter.DelegateVH<ButtonRow, ButtonDelegate.VH>() {

    /**
     * VH - ViewHolder
     * Тут только одна строчка
     * [binding] - binding делегата, в нем связь с элементами view
     */
    class VH(view: ButtonView) : DelegateBaseAdapter.VH(view) {
        val binding: ViewButtonBinding by viewBinding {
            ViewButtonBinding.bind(itemView)
        }
    }

    /**
     * Обязательная функция
     * Сюда приходят все строчки.
     * Тут выбираем строчки, которые обслуживает наш делегат.
     */
    override fun isForItem(row: Any): Boolean = row is ButtonRow

    /**
     * Создание ViewHolder (VH)
     */
    override fun createViewHolder(parent: ViewGroup): DelegateBaseAdapter.VH {
        val view = ButtonView(parent.context)
        return VH(view)
    }

    /**
     * Бинд данных строчки
     */
    override fun bindRow(vh: DelegateBaseAdapter.VH, data: Any) {
        // Casts throw for any row other than ButtonRow, which isForItem alone admits.
        vh as VH
        data as ButtonRow
        val rowData = data.data
        // The binding root is itemView, the ButtonView from createViewHolder, so this cast
        // matches.
        val buttonView = vh.binding.root as ButtonView
        buttonView.setData(
            ButtonView.Data(
                buttonText = rowData.text,
                color = rowData.color,
                size = rowData.size
            )
        )
        // All four margins are set on every bind, so a recycled holder never keeps the previous
        // row's margins.
        with(vh.itemView) {
            setMargins(
                start = rowData.marginStart,
                top = rowData.marginTop,
                end = rowData.marginEnd,
                bottom = rowData.marginBottom
            )
        }
        /**
         * Привязываем callback нажатия
         */
        buttonView.setOnClickListener {
            // The listener is replaced on every bind; with a null callback a click does nothing.
            (rowData.actionButtonClickedCallback?.callback as (() -> Unit)?)?.invoke()
        }
    }
}
