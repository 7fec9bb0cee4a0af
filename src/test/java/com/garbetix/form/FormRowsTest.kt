/*
 * Renders lists of form rows into a real RecyclerView under Robolectric and reads back what a user
 * would see. show builds a DiffDelegateAdapter with the row delegates, submits the list, idles the
 * main looper, then measures and lays out at 1080×1920 so child views exist. shownTexts walks the
 * view tree and collects the non-empty texts of visible TextViews, skipping any subtree that is
 * not VISIBLE, so hidden lines drop out. A separate test checks setHtmlText directly on a plain
 * TextView.
 */
package com.garbetix.form

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garbetix.form.adapter.DelegateBaseAdapter
import com.garbetix.form.adapter.DiffUtilHelper
import com.garbetix.form.di.FormTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The field list draws its rows through the form's row delegates; a row tap reaches the list's listener. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormRowsTest {

    /**
     * The rows' layouts are inflated against a MaterialComponents theme, which Material widgets
     * require.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar,
    )

    private fun show(rows: List<ListItem>): Pair<RecyclerView, DiffDelegateAdapter<ListItem>> {
        val adapter = DiffDelegateAdapter<ListItem>(
            DiffUtilHelper, RowDelegate(), TextRowDelegate(), ButtonItemDelegate(FormTheme()),
        )
        val recycler = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        adapter.differ.submitList(rows)
        // Idling the main looper lets any update the differ posts apply before layout.
        shadowOf(Looper.getMainLooper()).idle()
        // Without an explicit measure and layout, RecyclerView creates no children and childCount
        // would be 0.
        recycler.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
        )
        recycler.layout(0, 0, 1080, 1920)
        return recycler to adapter
    }

    private fun View.shownTexts(): List<String> = when {
        // GONE or INVISIBLE views, together with their whole subtrees, count as showing nothing.
        visibility != View.VISIBLE -> emptyList()
        // Empty texts are dropped, so a blank TextView disappears from the result just like a
        // hidden one.
        this is TextView -> listOf(text.toString()).filter { it.isNotEmpty() }
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
        else -> emptyList()
    }

    /**
     * Shared by both tests; the click test compares against this exact instance with ===.
     */
    private val series = DataItem(
        "series", 2, DataItem.Data("Series", "4510", false, null, "Required field", null, true, null),
    )

    @Test
    fun rowsShowTheirDataAndHideWhatIsAbsent() {
        val (recycler, _) = show(
            listOf(
                ListItemRow("header", 1, ListItemRow.LabelData("Passport")),
                series,
                DataItem("income", 2, DataItem.Data("Income", "", false, null, null, null, false, null)),
                ButtonItem(4, 3, ButtonItem.Data("Continue")),
            )
        )

        // All four rows fit within 1920 px, so each one is laid out as a child.
        assertEquals(4, recycler.childCount)
        assertEquals(listOf("Passport"), recycler.getChildAt(0).shownTexts())
        assertEquals(listOf("Series", "4510", "Required field"), recycler.getChildAt(1).shownTexts())
        // A row without text shows its title in the text line; the error line is gone.
        assertEquals(listOf("Income"), recycler.getChildAt(2).shownTexts())
        assertEquals(listOf("Continue"), recycler.getChildAt(3).shownTexts())
    }

    @Test
    fun tappingARowSendsThatRowToTheListListener() {
        val (recycler, adapter) = show(listOf(ListItemRow("header", 1, ListItemRow.LabelData("Passport")), series))
        val seen = mutableListOf<Pair<ListItem, DelegateBaseAdapter.Event2>>()
        adapter.eventListener = object : DelegateBaseAdapter.EventListener2<ListItem> {
            override fun onEvent(item: ListItem, position: Int, event: DelegateBaseAdapter.Event2, view: View?) {
                seen += item to event
            }
        }

        // Clicks the root view of the second row, the series item.
        recycler.getChildAt(1).performClick()

        assertEquals(1, seen.size)
        // Identity, not equality: the listener must receive the very instance that was submitted.
        assertTrue(seen[0].first === series)
        assertTrue(seen[0].second is DelegateBaseAdapter.DefaultEvent)
    }

    @Test
    fun htmlTextKeepsTheWordsAndSendsATappedLinkToTheHandler() {
        val view = TextView(context)
        var opened: String? = null

        // The lambda is the link handler and receives the tapped link's target.
        view.setHtmlText("I accept <a href=\"https://example.org/terms\">the terms</a>") { opened = it }

        // Tags are stripped and only the visible words remain.
        assertEquals("I accept the terms", view.text.toString())
        val spanned = view.text as android.text.Spanned
        val link = spanned.getSpans(0, spanned.length, android.text.style.ClickableSpan::class.java).single()
        // The clickable span covers exactly the anchor's words.
        assertEquals("the terms", spanned.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)).toString())
        // Calling the span's onClick directly stands in for a tap and should hand the href to the
        // handler.
        link.onClick(view)
        assertEquals("https://example.org/terms", opened)
    }
}
