/*
 * Once a floating action button finishes hiding, sets it INVISIBLE so it keeps its space in the
 * layout.
 */
package ru.cylevik.chat.presentation.view

import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton

class HideFabVisibilityListener : FloatingActionButton.OnVisibilityChangedListener() {

    override fun onHidden(fab: FloatingActionButton) {
        super.onHidden(fab)
        fab.visibility = View.INVISIBLE
    }
}
