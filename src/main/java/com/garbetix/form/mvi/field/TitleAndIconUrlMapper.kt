/*
 * Pairs the title with its icon URL, either of which may be null.
 */
package com.garbetix.form.mvi.field

import com.garbetix.form.FieldViewModel

internal object TitleAndIconUrlMapper : (FieldViewModel) -> Pair<String?, String?> {

    override fun invoke(it: FieldViewModel) = Pair(
        first = it.title,
        second = it.titleIconUrl
    )
}
