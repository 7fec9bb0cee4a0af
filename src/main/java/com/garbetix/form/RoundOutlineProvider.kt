/*
 * Outline provider that reads the view's width and height on each call, so a 48 by 48 view gets a
 * circle and a 60 by 40 view an ellipse.
 */
package com.garbetix.form

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Gives a view a round (oval) outline over its whole bounds, for its shadow and clipping.
 */
class RoundOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setOval(0, 0, view.width, view.height)
    }
}
