/*
 * Shows ErrorDialog inside a host fragment's child fragment manager and inspects its view. With a
 * title and description, both appear, the title contrasts with white, and the accept button closes
 * the dialog. Without texts, the default title string appears and the description is GONE. The
 * host helper attaches an empty fragment to a started AppCompatActivity. shownDialog idles the
 * main looper before looking the dialog up by its tag, so that pending work is done first.
 */
package ru.zenrolio.ui.dialogs

import android.app.Application
import org.robolectric.annotation.Config
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.zenrolio.ui.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorDialogTest {

    /**
     * commitNow attaches the fragment synchronously, so its childFragmentManager is usable as soon
     * as this returns.
     */
    private fun host(): Fragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return Fragment().also { activity.supportFragmentManager.beginTransaction().add(it, "host").commitNow() }
    }

    private fun Fragment.shownDialog(): View? {
        // Runs pending main-thread work, such as queued fragment transactions, so the lookup sees
        // the dialog's current state after a show or a click.
        shadowOf(Looper.getMainLooper()).idle()
        // Gives null when no fragment holds the tag, which is how the closed case is detected; a
        // fragment of another type under that tag would make the cast throw.
        return (childFragmentManager.findFragmentByTag("PlaitErrorDialog") as ErrorDialog?)?.view
    }

    @Test
    fun showsItsTextsAndCloses() {
        val host = host()
        ErrorDialog.showErrorDialog(host, title = "Payment failed", description = "Try again later")

        val dialog = host.shownDialog()!!
        assertEquals("Payment failed", dialog.findViewById<TextView>(R.id.dialog_error_title).text.toString())
        // the title reads on the dialog's white
        assertTrue(ColorUtils.calculateContrast(dialog.findViewById<TextView>(R.id.dialog_error_title).currentTextColor, Color.WHITE) > 4.5)
        assertEquals("Try again later", dialog.findViewById<TextView>(R.id.dialog_error_description).text.toString())

        dialog.findViewById<View>(R.id.dialog_error_button_accept).performClick()
        // Once accept is clicked, the dialog is expected to be gone from the child fragment
        // manager.
        assertNull(host.shownDialog())
    }

    @Test
    fun withoutTextsShowsTheDefaultTitleAndNoDescription() {
        val host = host()
        ErrorDialog.showErrorDialog(host)

        val dialog = host.shownDialog()!!
        assertEquals(host.getString(R.string.error_dialog_title), dialog.findViewById<TextView>(R.id.dialog_error_title).text.toString())
        // GONE rather than empty text, so the description takes no space.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.dialog_error_description).visibility)
    }
}
