package com.garbetix.form

import android.content.res.Resources

/**
 * Holds a Resources instance and adds no behaviour.
 */
class ResourceHolder(val resources: Resources)
