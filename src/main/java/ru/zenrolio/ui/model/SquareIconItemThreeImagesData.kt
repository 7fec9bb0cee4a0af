/*
 * Pairs a string id with a mutable list of untyped image entries.
 */
package ru.zenrolio.ui.model

data class SquareIconItemThreeImagesData(
        val id: String,
        val imageList: ArrayList<Any>
)
