/*
 * Reacts only to tab selection, emitting the selected tab's tag as text in a HintText effect;
 * reselecting or unselecting a tab does nothing.
 */
package com.garbetix.form.mvi.field

import com.google.android.material.tabs.TabLayout
import com.garbetix.form.FormEffect

internal class TabSelectionListener(private val fragment: FieldFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) {}
    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabSelected(tab: TabLayout.Tab) =
        fragment.emitAction(FormEffect.HintText(tab.tag.toString()))
}
