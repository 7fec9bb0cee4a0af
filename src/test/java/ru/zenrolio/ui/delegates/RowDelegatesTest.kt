/*
 * Puts list rows through a DelegateListAdapter inside a real RecyclerView in a Robolectric
 * activity, then checks the drawn texts and that clicks reach the row callbacks. shown() builds
 * and lays out the list; texts() and find() walk the resulting view tree.
 */
package ru.zenrolio.ui.delegates

import android.app.Application
import org.robolectric.annotation.Config
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.list.core.adapter.DelegateListAdapter
import ru.zenrolio.list.core.diffutil.helper.DiffUtilHelper
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.ui.views.buttons.ButtonView

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RowDelegatesTest {

    /**
     * Collects texts depth first, child order preserved; a TextView's own children are not
     * visited.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Depth-first search returning the first view of the given class, the root included, or null
     * when none matches.
     */
    private fun View.find(type: Class<*>): View? =
        if (type.isInstance(this)) this
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find(type) } }

    /** A laid-out list of [rows] drawn by [delegates]. */
    private fun shown(delegates: List<DelegateBaseAdapter.DelegateVH<*, *>>, rows: List<Any>): RecyclerView {
        // setup() runs the activity through its creation lifecycle so views can be attached to it.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = DelegateListAdapter(DiffUtilHelper.defaultInstance, *delegates.toTypedArray())
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        // The list is attached to the window before rows are submitted.
        activity.setContentView(list)
        adapter.submitList(rows)
        // Explicit measure and layout make the RecyclerView create and bind its row views without
        // waiting for a frame.
        list.measure(1000, 2000)
        list.layout(0, 0, 1000, 2000)
        return list
    }

    @Test
    fun textAndButtonRowsShowAndClick() {
        var clicked = false
        val list = shown(listOf(TextDelegate(), ButtonDelegate()), listOf(
            DescriptionRow.Data(text = "Limit is 5 000 ₽").toRow("text"),
            ButtonRow("pay", 0, ButtonRow.Data(text = "Pay", marginTop = 0, marginBottom = 0, marginStart = 0, marginEnd = 0,
                actionButtonClickedCallback = RowCallback { clicked = true })),
        ))

        // containsAll lets other texts appear, such as ones drawn by the button's inner views.
        assertTrue(list.texts().containsAll(listOf("Limit is 5 000 ₽", "Pay")))
        list.find(ButtonView::class.java)!!.performClick()
        assertTrue(clicked)
    }

    @Test
    fun aChipWithoutCallbackLeavesTheOthersTheirOwn() {
        // Starts at -1 so the assertion proves the callback actually ran, with index 1.
        var clicked = -1
        // The first chip has a null callback; the test checks that this does not stop the second
        // chip from calling its own.
        val list = shown(listOf(ClickableAmountPartInChipGroupDelegate()), listOf(ClickableAmountPartInChipGroupRow(hashcode = 0,
            data = ClickableAmountPartInChipGroupRow.Data(listOf("3", "6"), 0, false, listOf(null, null), 0,
                listOf(null, RowCallback { index: Int -> clicked = index })))))

        val chips = list.find(ChipGroup::class.java) as ChipGroup
        (chips.getChildAt(1).find(Chip::class.java) as Chip).performClick()
        assertEquals(1, clicked)
    }
}
