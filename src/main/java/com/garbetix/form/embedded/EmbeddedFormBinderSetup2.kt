/*
 * Exposes the form state's field list, returned as is with no filtering.
 */
package com.garbetix.form.embedded

import com.garbetix.form.model.Field
import com.garbetix.form.mvi.form.FormFeature

internal object EmbeddedFormBinderSetup2 : (FormFeature.State) -> List<Field> {
    override fun invoke(p1: FormFeature.State): List<Field> {
        return p1.fields
    }
}
