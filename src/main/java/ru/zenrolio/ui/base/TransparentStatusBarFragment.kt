/*
 * A base fragment that sets a fixed theme on the host activity and inflates the given layout; it
 * then lets content draw behind the system bars and pads the root view's bottom by the navigation
 * bar inset.
 */
package ru.zenrolio.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import ru.zenrolio.ui.R

open class TransparentStatusBarFragment(
    val layoutId: Int,
) : Fragment() {

    /**
     * This is not a constructor parameter, so every subclass uses the same theme.
     */
    val themeId: Int = R.style.Theme_SBP

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        activity?.apply {
            setTheme(themeId)
        }
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.let { window -> WindowCompat.setDecorFitsSystemWindows(window, false) }
        // Контент рисуется под системными панелями, поэтому снизу добавляется отступ навигационной панели.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // Only the bottom padding is replaced on each insets change; for example, a 48 px
            // navigation bar gives 48 px of padding.
            v.updatePadding(bottom = navigationBars.bottom)
            // The insets are returned as they are, so child views still receive them.
            insets
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
