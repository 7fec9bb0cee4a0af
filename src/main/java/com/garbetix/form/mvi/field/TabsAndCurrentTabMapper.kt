/*
 * Pairs the list of tab string pairs with the nullable current tab as one value.
 */
package com.garbetix.form.mvi.field

import com.garbetix.form.FieldViewModel

internal object TabsAndCurrentTabMapper : (FieldViewModel) -> Pair<List<Pair<String, String>>, String?> {

    override fun invoke(it: FieldViewModel) = Pair(
        first = it.tabs,
        second = it.currentTab
    )
}
