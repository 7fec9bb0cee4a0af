/*
 * A row with no payload: its id is null and its hash is the constant 0, so all instances report
 * the same id and the same hash.
 */
package ru.zenrolio.ui.delegates

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowData

class StoresWithPremiumDarkRow : Row {
    override val id: Any? = null

    override val hash: Int get() = 0

    class Data : RowData() {

        /**
         * Two Data instances are equal exactly when they have the same runtime class, because
         * there are no fields to compare.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            return true
        }

        override fun hashCode(): Int {
            // No field is ever set, so only the class is hashed
            return javaClass.hashCode()
        }

        override fun toString(): String =
            "Data(title=${null}," +
                    " description=${null}," +
                    " rows=${null}," +
                    " buttonText=${null}," +
                    " verticalMargin=${null}," +
                    " horizontalMargin=${null}," +
                    " onClickCallback=${null}," +
                    " horizontalOffset=${null})"
    }
}
