/*
 * Supplies the pager's pages, which are always the main form and, only while historyAvailable is
 * true, a second history page.
 */
package com.garbetix.form

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garbetix.form.di.FormTheme
import com.garbetix.form.mvi.form.history.FormHistoryComposeFragment
import com.garbetix.form.mvi.form.history.FormHistoryFragment
import com.garbetix.form.mvi.form.main.FormMainFragment
import kotlin.properties.Delegates
import org.koin.core.scope.Scope

internal class FormPagerAdapter(
    fragment: Fragment,
    private val koin: Scope
) : FragmentStateAdapter(fragment) {

    /**
     * Setting the flag reloads the adapter, so getItemCount switches between one and two pages.
     */
    var historyAvailable by Delegates.observable(false) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = when (position) {
            0 -> FormMainFragment::class
            else -> when {
                // The theme's useCompose flag picks the history fragment class, and the fragment
                // instance is then fetched from the Koin scope by that class.
                koin.get<FormTheme>().useCompose->
                    FormHistoryComposeFragment::class
                else -> FormHistoryFragment::class
            }
        }
        return koin.get(clazz = fragment)
    }

    override fun getItemCount(): Int = if (historyAvailable) 2 else 1
}
