/*
 * Carries slider display values as a list item whose id and view type come from the constructor,
 * and also implements ChainLink.
 */
package com.garbetix.form

class SliderRow(
    val itemId: String, val rowType: Int, val data: SliderData
) : ListItem, ChainLink {

    override val id: Any get() = itemId

    override val viewType: Int get() = rowType

    /**
     * Returns 0 whatever link is passed.
     */
    override fun next(newItem: ChainLink): Any? = 0


    /**
     * middle and asyncValue may be null; the rest are required.
     */
    data class SliderData(val title: String,
                          val term: String,
                          val hint: String,
                          val min: String,
                          val middle: String?,
                          val max: String,
                          val seekBarMax: Int,
                          val progress: Int,
                          val showPercent: Boolean,
                          val currentPercent: String,
                          val asyncValue: String?,
                          val color: Int) {

        /**
         * Lists all twelve fields under the name Data rather than SliderData.
         */
        override fun toString(): String =
            "Data(title=$title, term=$term, hint=$hint, min=$min, middle=$middle, max=$max, " +
                "seekBarMax=$seekBarMax, progress=$progress, showPercent=$showPercent, " +
                "currentPercent=$currentPercent, asyncValue=$asyncValue, color=$color)"
    }
}
