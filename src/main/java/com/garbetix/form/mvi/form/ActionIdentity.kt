/*
 * Identity mapping for Action2: returns each action exactly as given.
 */
package com.garbetix.form.mvi.form

import com.garbetix.form.mvi.form.FormFeature.Action2

internal object ActionIdentity : (Action2) -> Action2 {
    override fun invoke(it: Action2): Action2 {
        return it
    }
}
