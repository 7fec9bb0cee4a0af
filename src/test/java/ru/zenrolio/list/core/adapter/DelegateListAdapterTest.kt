/*
 * Checks that DelegateListAdapter shows rows through a delegate and applies a diff computed off
 * the main thread. It also checks that DiffUtilHelper.DEFAULT matches items by row class plus id
 * and compares contents by hash. The RecyclerView sits in a real activity and is measured and laid
 * out by hand each time its texts are read.
 */
package ru.zenrolio.list.core.adapter

import android.app.Application
import org.robolectric.annotation.Config
import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.zenrolio.list.core.diffutil.helper.DiffUtilHelper
import ru.zenrolio.list.core.row.Row

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DelegateListAdapterTest {

    /**
     * hash comes from text alone, so two TextRows with the same id but different text have
     * different contents.
     */
    private data class TextRow(override val id: Any?, val text: String) : Row {
        override val hash: Int get() = text.hashCode()
    }

    /**
     * Shares an id with a TextRow only to show that a different row class is a different item.
     */
    private data class OtherRow(override val id: Any?) : Row {
        override val hash: Int get() = 0
    }

    /**
     * Accepts only TextRow and binds its text into a bare TextView, so each child's text is its
     * row's text.
     */
    private class TextRowDelegate : DelegateBaseAdapter.DelegateVH<TextRow, DelegateBaseAdapter.VH>() {
        override fun isForItem(row: Any): Boolean = row is TextRow

        override fun createViewHolder(parent: ViewGroup): DelegateBaseAdapter.VH = DelegateBaseAdapter.VH(TextView(parent.context))

        override fun bindRow(holder: DelegateBaseAdapter.VH, row: TextRow) {
            (holder.rootView as TextView).text = row.text
        }
    }

    /**
     * Measuring and laying out makes the RecyclerView bind its children now. The texts are read in
     * child order, which in a vertical LinearLayoutManager is adapter order.
     */
    private fun RecyclerView.texts(): List<String> {
        measure(1000, 1000)
        layout(0, 0, 1000, 1000)
        return (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun showsRowsAndAppliesDiff() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = DelegateListAdapter(DiffUtilHelper.defaultInstance, TextRowDelegate())
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            // With no item animator, rows removed by the diff are not kept as animating children,
            // so childCount matches the new list.
            itemAnimator = null
            this.adapter = adapter
        }
        activity.setContentView(list)

        adapter.submitList(listOf(TextRow(1, "one"), TextRow(2, "two")))
        assertEquals(listOf("one", "two"), list.texts())

        // The diff runs off the main thread and is posted back to it
        adapter.submitList(listOf(TextRow(2, "two!"), TextRow(3, "three")))
        // Polls for up to 5 seconds until the first item is the new row. Each pass sleeps to let
        // the background diff run, then idles the main looper to apply the posted result.
        val deadline = System.currentTimeMillis() + 5000
        while (adapter.getItem(0) != TextRow(2, "two!") && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("two!", "three"), list.texts())

        // Same id but another row type is another item
        assertFalse(DiffUtilHelper.DEFAULT.areItemsTheSame(TextRow(1, "a"), OtherRow(1)))
        // Same class and same id make the same item even when the text differs.
        assertTrue(DiffUtilHelper.DEFAULT.areItemsTheSame(TextRow(1, "a"), TextRow(1, "b")))
        // Their contents still differ, because the hashes of "a" and "b" differ.
        assertFalse(DiffUtilHelper.DEFAULT.areContentsTheSame(TextRow(1, "a"), TextRow(1, "b")))
    }
}
