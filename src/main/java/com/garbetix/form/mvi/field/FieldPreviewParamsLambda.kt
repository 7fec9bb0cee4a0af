/*
 * Builds the Koin parameters for an injection from the optional FieldPreview stored under
 * "fieldPreview" in the fragment's nav arguments.
 */
package com.garbetix.form.mvi.field

import com.garbetix.form.model.FieldPreview
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class FieldPreviewParamsLambda(private val fragment: FieldFragment) : Function0<ParametersHolder> {

    override fun invoke(): ParametersHolder {
        // A missing entry gives null, which is passed on as the parameter; a value of another type
        // throws on the cast.
        val fieldPreview: FieldPreview? = fragment.navArgs.value.arguments["fieldPreview"] as FieldPreview?
        return parametersOf(fieldPreview)
    }
}
