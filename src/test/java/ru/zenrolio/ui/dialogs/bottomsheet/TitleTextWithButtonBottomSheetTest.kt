/*
 * Shows the bottom sheet over a host fragment and checks its title, the bold sum in its
 * description, and the result its button reports through the Fragment Result API under the request
 * key passed in its arguments.
 */
package ru.zenrolio.ui.dialogs.bottomsheet

import android.app.Application
import org.robolectric.annotation.Config
import android.os.Looper
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.zenrolio.ui.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TitleTextWithButtonBottomSheetTest {

    @Test
    fun showsTitleAndHighlightedSumAndReportsTheButton() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the host at once, so its child fragment manager can take listeners
        // and dialogs right away.
        val host = Fragment().also { activity.supportFragmentManager.beginTransaction().add(it, "host").commitNow() }
        var status: String? = null
        // The key "limit" matches the request key given in the sheet's arguments below.
        host.childFragmentManager.setFragmentResultListener("limit", host) { _, result -> status = result.getString(TitleTextWithButtonBottomSheet.STATUS) }

        TitleTextWithButtonBottomSheet().apply {
            // The args are stored under the "arguments" key, which the sheet reads back.
            arguments = bundleOf("arguments" to TitleTextWithButtonBottomSheetArgs("Limit", null, "Available", "5 000 ₽", "OK", "limit", false))
        }.show(host.childFragmentManager, null)
        // Idling the main looper runs the pending show transaction so the sheet's view exists.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = host.childFragmentManager.fragments.single { it is TitleTextWithButtonBottomSheet }.requireView()

        assertEquals("Limit", sheet.findViewById<TextView>(R.id.bottom_sheet_title).text.toString())
        val description = sheet.findViewById<TextView>(R.id.dialog_bottom_sheet_description).text as Spanned
        assertEquals("Available 5 000 ₽", description.toString())
        val bold = description.getSpans(0, description.length, StyleSpan::class.java).single()
        // The bold span starts at 10, the length of "Available " (nine letters and a space), so it
        // covers only the sum.
        assertEquals(10, description.getSpanStart(bold))

        sheet.findViewById<View>(R.id.dialog_bottom_sheet_confirm_action_button).performClick()
        // A second idle delivers the fragment result to the listener before status is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RequestKeyBottomSheet.NAVIGATE_TO_CALLING.name, status)
    }
}
