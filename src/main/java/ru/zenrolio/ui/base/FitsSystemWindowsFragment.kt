/*
 * A base fragment that sets a theme on the host activity and inflates the given layout without
 * attaching it; once the view exists, it makes the window's decor fit inside the system bars.
 */
package ru.zenrolio.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import ru.zenrolio.ui.R

open class FitsSystemWindowsFragment(
    val layoutId: Int,
    val themeId: Int = R.style.Theme_SBP,
) : Fragment() {

    /**
     * Final, so subclasses can pick the layout and theme only through the constructor; the theme
     * is set before inflating.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        activity?.setTheme(themeId)
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.let { window -> WindowCompat.setDecorFitsSystemWindows(window, true) }
    }
}
