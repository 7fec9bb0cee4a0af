package com.garbetix.form

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The views of row_layout that RowDelegate binds, found once per holder.
 */
internal class RowBinding(
    val error: TextView,
    val icon: ImageView,
    val paymentSystemIcon: ImageView,
    val text: TextView,
    val title: TextView,
    val tooltip: ImageView,
    val root: ConstraintLayout,
)
