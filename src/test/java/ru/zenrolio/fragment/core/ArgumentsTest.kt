/*
 * Stores a Bundle as a fragment argument with putParcelableArgument and reads it back through
 * BundleExtractorDelegate. It checks both a lookup that finds the value and one that can find
 * nothing.
 */
package ru.zenrolio.fragment.core

import android.app.Application
import org.robolectric.annotation.Config
import android.os.Bundle
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArgumentsTest {

    class ArgsFragment : Fragment() {
        /**
         * The test expects this lookup to find what putParcelableArgument stored, which shows that
         * both use the same argument key.
         */
        val args by BundleExtractorDelegate<ArgsFragment, Any?>(ArgumentValueLookup("arguments", null))
        val missing by BundleExtractorDelegate<ArgsFragment, Any?>(ArgumentValueLookup(null, null))
    }

    @Test
    fun argumentsRoundTrip() {
        val fragment = ArgsFragment()
        fragment.putParcelableArgument(Bundle().apply { putString("phone", "9161234567") })

        // The value comes back as the stored Bundle itself, so its phone entry can be read again.
        assertEquals("9161234567", (fragment.args as Bundle).getString("phone"))
        // Neither the bundle nor a default value gives "missing"
        assertThrows(IllegalStateException::class.java) { fragment.missing }
    }
}
