/*
 * Wraps an item list as a public property; the RecyclerView and padding arguments are not stored.
 */
package ru.zenrolio.ui.adapters

import androidx.recyclerview.widget.RecyclerView

@Suppress("MagicNumber", "UNUSED_PARAMETER")
class CalculatorNumberOfItems(recyclerView: RecyclerView, val items: List<Any>, padding: Int)
