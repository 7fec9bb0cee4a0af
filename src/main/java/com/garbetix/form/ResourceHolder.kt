package com.garbetix.form

import android.content.res.Resources
import com.garbetix.form.model.Field

/**
 * Holds a Resources instance; gives the field screen its input hint.
 */
class ResourceHolder(val resources: Resources) {
    /**
     * The field's placeholder, or for a date field the date format it expects.
     */
    fun transformToInputHint(field: Field): String? = field.placeholder ?: field.dateSettings?.format
}
