package ru.zenrolio.list.core.adapter

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import com.garbetix.form.ListChangeListener
import ru.zenrolio.list.core.diffutil.helper.DiffUtilHelper

class DelegateListAdapter<ROW>(
    diffCallback: DiffUtilHelper,
    vhs: Array<DelegateVH<*, *>>
) : DelegateBaseAdapter<ROW>(vhs) {

    /**
     * The differ computes diffs off the main thread and posts changes to this adapter through
     * AdapterListUpdateCallback.
     */
    private val differ = AsyncListDiffer(AdapterListUpdateCallback(this), AsyncDifferConfig.Builder(diffCallback).build())


    init {
        differ.addListListener(ListChangeListener())
    }

    override fun getItem(position: Int): Any {
        // Always reads the differ's current list, never the list most recently passed to
        // submitList.
        return differ.currentList[position]
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    fun submitList(list: List<Any>?) {
        // Passing null clears the list.
        differ.submitList(list)
    }

}
