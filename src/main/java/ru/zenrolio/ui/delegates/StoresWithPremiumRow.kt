/*
 * Carries the content of a stores-with-premium carousel card. Its id is the fixed string
 * STORES_WITH_PREMIUM, so every instance shares one id, and its hash is the viewType passed in.
 * Data holds the title, description, shop image list and an optional horizontal margin, while its
 * vertical margin, click callback and horizontal offset are fixed at null.
 */
package ru.zenrolio.ui.delegates

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.list.core.row.RowData
import ru.zenrolio.ui.adapters.ShopImageBitmapWrap

class StoresWithPremiumRow(
    val viewType: Int,
    val data: Data
) : Row {
    override val id: Any = rowId

    override val hash: Int get() = viewType

    class Data(
        val title: String,
        val description: String,
        val rows: List<ShopImageBitmapWrap>,
        val horizontalMargin: Int?
    ) :
        RowData() {
        val verticalMargin: Int? = null
        val onClickCallback: RowCallback<*>? = null
        val horizontalOffset: Int? = null
        /**
         * All seven fields are compared, including the three fixed at null, so two Data objects
         * match only when title, description, rows and horizontalMargin are equal. The rows are
         * compared element by element.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Data

            if (title != other.title) return false
            if (description != other.description) return false
            if (rows != other.rows) return false
            if (verticalMargin != other.verticalMargin) return false
            if (horizontalMargin != other.horizontalMargin) return false
            if (onClickCallback != other.onClickCallback) return false
            if (horizontalOffset != other.horizontalOffset) return false
            return true
        }

        /**
         * The fields are folded in the same order as equals, with multiplier 31 and nulls counting
         * as 0, so equal objects always get equal hashes.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = result * 31 + description.hashCode()
            result = result * 31 + rows.hashCode()
            result = result * 31 + (verticalMargin?.hashCode() ?: 0)
            result = result * 31 + (horizontalMargin?.hashCode() ?: 0)
            result = result * 31 + (onClickCallback?.hashCode() ?: 0)
            result = result * 31 + (horizontalOffset?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Data(" +
                    "title=$title, " +
                    "description=$description, " +
                    "rows=$rows, " +
                    "verticalMargin=$verticalMargin, " +
                    "horizontalMargin=$horizontalMargin, " +
                    "onClickCallback=$onClickCallback, " +
                    "horizontalOffset=$horizontalOffset)"
        }
    }

    companion object {
        private const val rowId = "STORES_WITH_PREMIUM"
    }
}
