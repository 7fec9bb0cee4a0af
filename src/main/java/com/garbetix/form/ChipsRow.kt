/*
 * List item carrying chip values; every instance shares one constant id.
 */
package com.garbetix.form

import java.util.ArrayList

class ChipsRow(override val viewType: Int, val data: Data) : ListItem {

    override val id: Any = "CHIPS_ROW_ID"

    data class Data(val values: ArrayList<ChipData>)
}
